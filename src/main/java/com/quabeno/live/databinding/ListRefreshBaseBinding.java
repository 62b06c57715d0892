/*
 * Typed access to the three views of a refreshable list page: a MultiStateView, a RecyclerView and
 * a SwipeRefreshLayout. A subclass supplies them through the protected constructor, and page code
 * reads them from these final fields.
 */
package com.quabeno.live.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a refreshable list page (fragment_audio_daily).
 */
public abstract class ListRefreshBaseBinding extends ViewDataBinding {
    /**
     * MultiStateView from the app's recyclerview package.
     */
    @NonNull
    public final com.quabeno.live.base.recyclerview.view.MultiStateView multiView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * The SwipeRefreshLayout whose refreshing state callers toggle around a reload.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

    /**
     * There is no inflate method here, so instances come only from subclasses that call this
     * constructor.
     */
    protected ListRefreshBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            com.quabeno.live.base.recyclerview.view.MultiStateView multiView,
            androidx.recyclerview.widget.RecyclerView recycler,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multiView = multiView;
        this.recycler = recycler;
        this.refresh = refresh;
    }
}
