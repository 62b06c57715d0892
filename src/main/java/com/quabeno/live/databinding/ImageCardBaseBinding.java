/*
 * Holds fifteen views of an image card, namely three ConstraintLayouts, seven ImageViews, two
 * IMSVGAImageViews and three TextViews, as final public fields so callers reach them without
 * lookups. A subclass finds the views and passes them into the constructor, which forwards the
 * root and observed-field count to ViewDataBinding and then stores each view once.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.im.ui.widget.IMSVGAImageView;

public abstract class ImageCardBaseBinding extends ViewDataBinding {

    /**
     * Every field is final and assigned only in the constructor, so the set of views is fixed for
     * the binding's life.
     */
    @NonNull
    public final ConstraintLayout boostLayout;
    @NonNull
    public final ConstraintLayout parentLayout;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final ImageView hiImage;
    @NonNull
    public final ImageView likeImage;
    @NonNull
    public final ImageView svgVoiceImage;
    @NonNull
    public final ImageView videoImage;
    @NonNull
    public final ImageView voiceImage;
    /**
     * Typed as a ConstraintLayout, so a subclass must supply a view of that type.
     */
    @NonNull
    public final ConstraintLayout voiceLayout;
    @NonNull
    public final IMSVGAImageView boostSvg;
    @NonNull
    public final IMSVGAImageView hiSvg;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView stateText;

    /**
     * Several parameters share a type, so passing two ImageViews in swapped order still compiles
     * but binds the wrong views; arguments must follow this list exactly.
     */
    protected ImageCardBaseBinding(DataBindingComponent bindingComponent, View root,
                                   int localFieldCount
            , ConstraintLayout boostLayout
            , ConstraintLayout parentLayout
            , ImageView backgroundImage
            , ImageView headImage
            , ImageView hiImage
            , ImageView likeImage
            , ImageView svgVoiceImage
            , ImageView videoImage
            , ImageView voiceImage
            , ConstraintLayout voiceLayout
            , IMSVGAImageView boostSvg
            , IMSVGAImageView hiSvg
            , TextView locationText
            , TextView nameText
            , TextView stateText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.boostLayout = boostLayout;
        this.parentLayout = parentLayout;
        this.backgroundImage = backgroundImage;
        this.headImage = headImage;
        this.hiImage = hiImage;
        this.likeImage = likeImage;
        this.svgVoiceImage = svgVoiceImage;
        this.videoImage = videoImage;
        this.voiceImage = voiceImage;
        this.voiceLayout = voiceLayout;
        this.boostSvg = boostSvg;
        this.hiSvg = hiSvg;
        this.locationText = locationText;
        this.nameText = nameText;
        this.stateText = stateText;
    }
}
