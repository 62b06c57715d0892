/*
 * Holds a top bar, a MultiStateView, the list inside it and a swipe-refresh layout, assigned once
 * by the constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.quabeno.live.base.recyclerview.view.MultiStateView;

/**
 * Hand-written in the shape of the class data binding generates for
 * layout/activity_order_records.xml (screen), with the views its callers use.
 */
public abstract class BaseRecyclerPageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTop;

    /**
     * Load, error and empty states are switched on this view with setViewState; its content is the
     * first layout child that is not a state view.
     */
    @NonNull
    public final MultiStateView multiView;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final SwipeRefreshLayout refresh;

    protected BaseRecyclerPageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clTop, MultiStateView multiView, RecyclerView recycleView,
            SwipeRefreshLayout refresh) {
        // Views are stored in the order given, with no checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.multiView = multiView;
        this.recycleView = recycleView;
        this.refresh = refresh;
    }
}
