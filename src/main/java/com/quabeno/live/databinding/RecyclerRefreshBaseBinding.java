/*
 * Holds final references to a RecyclerView and a SwipeRefreshLayout. A subclass constructor
 * resolves both views from its layout and passes them in once.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerRefreshBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The subclass must pass the RecyclerView first and the SwipeRefreshLayout second; the
     * differing types make a swap fail at compile time.
     */
    protected RecyclerRefreshBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
