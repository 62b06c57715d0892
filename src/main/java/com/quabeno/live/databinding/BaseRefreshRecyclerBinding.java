/*
 * Holds a back icon, a list and a swipe-refresh layout in public final fields set once by the
 * constructor. Unlike the two recycler bindings next to it, it has no MultiStateView.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Hand-written in the shape of the class data binding generates for layout/activity_see_me.xml
 * (screen), with the views its callers use.
 */
public abstract class BaseRefreshRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;

    /**
     * Has no state view around it, so empty or error states have to be shown some other way by the
     * caller.
     */
    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final SwipeRefreshLayout refresh;

    protected BaseRefreshRecyclerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imgBack, RecyclerView recycleView, SwipeRefreshLayout refresh) {
        // Views are stored in the order given, with no checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.recycleView = recycleView;
        this.refresh = refresh;
    }
}
