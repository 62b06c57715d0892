/*
 * Base binding for a list layout with a title: seven view references that add an ImageView and a
 * title TextView to a MultiStateView, a FrameLayout content area, a SwipeRefreshLayout, a
 * RecyclerView and a clickable TextView. The fields are final and set once by the constructor, so
 * a binding never swaps views; a subclass supplies them after finding them by id.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.base.recyclerview.view.MultiStateView;

public abstract class RecyclerListWithTitleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final ImageView fillImage;
    @NonNull
    public final MultiStateView multiStateView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView clickText;
    @NonNull
    public final TextView titleText;
    /**
     * tvListTitle becomes titleText, imgFill fillImage, multiView multiStateView and tvClick
     * clickText, and every reference is stored unchanged without a null check.
     */
    protected RecyclerListWithTitleBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , FrameLayout contentView, ImageView imgFill, MultiStateView multiView
        , RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView tvClick
        , TextView tvListTitle
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.contentView = contentView;
        this.fillImage = imgFill;
        this.multiStateView = multiView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.clickText = tvClick;
        this.titleText = tvListTitle;
    }
}
