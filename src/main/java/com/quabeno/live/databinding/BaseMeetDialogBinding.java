/*
 * Holds four views, an avatar, a location animation, a cancel label and a location label, in
 * public final fields that the constructor sets once.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.opensource.svgaplayer.SVGAImageView;
import com.quabeno.live.widget.CircleImageView;

/**
 * Hand-written in the shape of the class data binding generates for layout/activity_location.xml
 * (screen), with the views its callers use.
 */
public abstract class BaseMeetDialogBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView imgHead;

    /**
     * An SVGAImageView, so the caller loads and starts the animation on this field.
     */
    @NonNull
    public final SVGAImageView svgLocation;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvLocation;

    protected BaseMeetDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CircleImageView imgHead, SVGAImageView svgLocation, TextView tvCancel,
            TextView tvLocation) {
        // Plain stores in parameter order; tvCancel and tvLocation are both TextViews, so swapping
        // them would still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.svgLocation = svgLocation;
        this.tvCancel = tvCancel;
        this.tvLocation = tvLocation;
    }
}
