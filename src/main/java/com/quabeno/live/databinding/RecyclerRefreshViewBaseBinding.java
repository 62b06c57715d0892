/*
 * Holds final references to a RecyclerView, a SwipeRefreshLayout and a third view typed only as
 * View. A subclass constructor resolves the three views and passes them in once, so callers use
 * fields instead of ID lookups.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerRefreshViewBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Typed as plain View, so any view class fits here, and callers must cast it themselves to use
     * anything beyond View methods.
     */
    @NonNull
    public final View secondaryView;

    /**
     * Stores the views in argument order; the subclass must supply them in that order.
     */
    protected RecyclerRefreshViewBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, View secondaryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.secondaryView = secondaryView;
    }

}
