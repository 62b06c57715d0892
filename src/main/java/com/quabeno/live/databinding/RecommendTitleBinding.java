/*
 * Declares six public final view references for a recommendation title layout: a refresh image
 * inside a LinearLayout, a RecyclerView, a title TextView and background and divider views. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * stores each view argument in its field in parameter order.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecommendTitleBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imgRefresh;
    @NonNull
    public final LinearLayout llRefresh;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvRecommendTitle;
    @NonNull
    public final View vBg;
    @NonNull
    public final View vLine;

    protected RecommendTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imgRefresh
        , LinearLayout llRefresh
        , RecyclerView recyclerView
        , TextView tvRecommendTitle
        , View vBg
        , View vLine
    ) {
        // The superclass must be initialized first. RecommendTitleBindingImpl passes 0 as
        // localFieldCount.
        super(bindingComponent, root, localFieldCount);
        // Positional assignment. vBg and vLine are both plain View, so swapping them at the call
        // site compiles but exposes each view under the other's name.
        this.imgRefresh = imgRefresh;
        this.llRefresh = llRefresh;
        this.recyclerView = recyclerView;
        this.tvRecommendTitle = tvRecommendTitle;
        this.vBg = vBg;
        this.vLine = vLine;
    }

}
