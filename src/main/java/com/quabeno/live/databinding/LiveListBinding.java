/*
 * Holds typed references to the views of a live list layout: top and bottom ConstraintLayouts, an
 * avatar image, a RecyclerView, an SVGAImageView for animation playback, and TextViews for title,
 * subtitle, price, time and count. A subclass supplies the views. The protected constructor first
 * sets up the ViewDataBinding base with the component, root and local field count, then stores
 * each view in a public final field.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class LiveListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SVGAImageView svgView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView countView;

    /**
     * The ten view arguments are matched by position, so a subclass must pass them in exactly this
     * order.
     */
    protected LiveListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout topLayout, ConstraintLayout bottomLayout, ImageView avatar, RecyclerView recyclerView, SVGAImageView svgView, TextView titleView, TextView subtitleView, TextView priceView, TextView timeView, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.avatar = avatar;
        this.recyclerView = recyclerView;
        this.svgView = svgView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.timeView = timeView;
        this.countView = countView;
    }
}
