/*
 * Holds the five id-bearing views of a list layout as public final fields: a MultiStateView, a
 * FrameLayout content area, a SwipeRefreshLayout, a RecyclerView and a TextView. A concrete
 * subclass finds the views and passes them in, and callers then use the fields directly.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.base.recyclerview.view.MultiStateView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final MultiStateView multiStateView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView clickText;
    /**
     * multiView is stored as multiStateView and tvClick as clickText, while the others keep their
     * names; no argument is checked for null.
     */
    protected RecyclerListBinding2(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , FrameLayout contentView, MultiStateView multiView, RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout, TextView tvClick
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.contentView = contentView;
        this.multiStateView = multiView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.clickText = tvClick;
    }
}
