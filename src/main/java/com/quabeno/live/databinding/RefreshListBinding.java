/*
 * Declares four views of a refreshable list layout as public final fields, each set once by the
 * protected constructor: a ConstraintLayout, a back ImageView, a RecyclerView and a
 * SwipeRefreshLayout. The field named root is one of these views and is separate from the root
 * view passed to the ViewDataBinding base.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected RefreshListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout root, ImageView backButton, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
