/*
 * Holds five typed views, two ImageViews, an SVGAImageView and two TextViews. A subclass sets them
 * once through the protected constructor, after ViewDataBinding has registered the root.
 */
package com.quabeno.live.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the boost cancel page (activity_boost_cancel).
 */
public abstract class SvgaViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageLeft;

    @NonNull
    public final android.widget.ImageView imgBoost;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaImage;

    @NonNull
    public final android.widget.TextView textTop;

    @NonNull
    public final android.widget.TextView tvBoostTitle;

    /**
     * imageLeft and imgBoost share a type, as do textTop and tvBoostTitle, so argument order alone
     * decides which view each field receives.
     */
    protected SvgaViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageLeft,
            android.widget.ImageView imgBoost,
            com.opensource.svgaplayer.SVGAImageView svgaImage,
            android.widget.TextView textTop,
            android.widget.TextView tvBoostTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imgBoost = imgBoost;
        this.svgaImage = svgaImage;
        this.textTop = textTop;
        this.tvBoostTitle = tvBoostTitle;
    }
}
