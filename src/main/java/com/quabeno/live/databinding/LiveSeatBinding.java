/*
 * Typed references to the views of the seat guide overlay: a parent layout, click, horizontal and
 * vertical sections, the images, two SVGA animation views, the name, state, location and guide
 * texts, and a plain view. A subclass passes them to the protected constructor, which fixes them
 * in final fields for the caller to show, animate or fill.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Views of the seat guide (guide_view).
 */
public abstract class LiveSeatBinding extends ViewDataBinding {
    /**
     * clClick, clHorizontal and clVertical each group one guide section. Toggling one of them
     * shows or hides everything inside it at once.
     */
    @NonNull
    public final ConstraintLayout clClick;

    @NonNull
    public final ConstraintLayout clHorizontal;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ConstraintLayout clVertical;

    @NonNull
    public final ImageView imgClick;

    @NonNull
    public final ImageView imgCountry;

    /**
     * svgHorizontal and svgVertical are SVGA player views. Their animations are driven by the code
     * that uses this binding, not by the binding itself.
     */
    @NonNull
    public final SVGAImageView svgHorizontal;

    @NonNull
    public final SVGAImageView svgVertical;

    @NonNull
    public final TextView tvClick;

    @NonNull
    public final TextView tvHorizontal;

    /**
     * tvLocation, tvName and tvState are separate text fields that callers fill independently.
     */
    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvVertical;

    /**
     * A plain View typed only as View, so only generic view methods reach it without a cast.
     */
    @NonNull
    public final View view1;

    /**
     * Fifteen view parameters in a fixed order. Six share the TextView type and four the
     * ConstraintLayout type, so a subclass passing them in the wrong order still compiles, but it
     * binds the wrong views to these fields.
     */
    protected LiveSeatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clClick,
            ConstraintLayout clHorizontal,
            ConstraintLayout clParent,
            ConstraintLayout clVertical,
            ImageView imgClick,
            ImageView imgCountry,
            SVGAImageView svgHorizontal,
            SVGAImageView svgVertical,
            TextView tvClick,
            TextView tvHorizontal,
            TextView tvLocation,
            TextView tvName,
            TextView tvState,
            TextView tvVertical,
            View view1) {
        // There is no inflate method here. Instances exist only through subclasses that call this
        // constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.clClick = clClick;
        this.clHorizontal = clHorizontal;
        this.clParent = clParent;
        this.clVertical = clVertical;
        this.imgClick = imgClick;
        this.imgCountry = imgCountry;
        this.svgHorizontal = svgHorizontal;
        this.svgVertical = svgVertical;
        this.tvClick = tvClick;
        this.tvHorizontal = tvHorizontal;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvState = tvState;
        this.tvVertical = tvVertical;
        this.view1 = view1;
    }
}
