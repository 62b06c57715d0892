/*
 * Base binding that keeps a MultiStateView and a RecyclerView as public final fields. A subclass
 * locates both views in the inflated layout and supplies them through this constructor. It also
 * supplies the count of observed local fields, which passes straight to ViewDataBinding.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.base.recyclerview.view.MultiStateView;

public abstract class MultiStateRecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final RecyclerView recyclerView;
    protected MultiStateRecyclerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , MultiStateView stateView
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.stateView = stateView;
        this.recyclerView = recyclerView;
    }
}
