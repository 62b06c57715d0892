/*
 * Base binding that exposes a MultiStateView, a RecyclerView and a SwipeRefreshLayout as public
 * final fields, filled once by the constructor. Subclasses find these views in their own layout
 * and pass them in, and the class holds the references without adding behaviour.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.base.recyclerview.view.MultiStateView;

public abstract class RefreshRecyclerBinding5 extends ViewDataBinding {
    @NonNull
    public final MultiStateView multiStateView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * multiView is stored as multiStateView, and no argument is checked for null.
     */
    protected RefreshRecyclerBinding5(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , MultiStateView multiView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.multiStateView = multiView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
