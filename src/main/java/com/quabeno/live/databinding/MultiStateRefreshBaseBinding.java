/*
 * Base binding that keeps a MultiStateView, a RecyclerView and a SwipeRefreshLayout as public
 * final fields for a pull-to-refresh list layout. A subclass finds the three views and passes them
 * in, along with the count of observed local fields, which goes straight to ViewDataBinding. The
 * fields are set once in this constructor and never reassigned.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.base.recyclerview.view.MultiStateView;

public abstract class MultiStateRefreshBaseBinding extends ViewDataBinding {
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    protected MultiStateRefreshBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , MultiStateView stateView
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.stateView = stateView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
