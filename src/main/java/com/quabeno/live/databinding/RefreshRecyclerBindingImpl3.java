/*
 * Binds a layout whose root is a RadiusCardView and whose id-bearing views are a
 * SwipeRefreshLayout, a MultiStateView and a RecyclerView, filling RefreshRecyclerBinding5's
 * fields. The static block sets slots 1 to 3, mapBindings fills a four-slot array, and the private
 * constructor casts the slots and keeps the root card. The dirty flags start with every bit set,
 * drop to 1 when the constructor queues a pass, and return to 0 in executeBindings.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.view.MultiStateView;
import com.quabeno.live.widget.RadiusCardView;

public class RefreshRecyclerBindingImpl3 extends RefreshRecyclerBinding5 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final RadiusCardView rootCard;

    public RefreshRecyclerBindingImpl3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root card at 0 plus refresh, multi_view and recycler at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, RefreshRecyclerBindingImpl3.sIncludes, sViewsWithIds));
    }

    private RefreshRecyclerBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is MultiStateView, RecyclerView, SwipeRefreshLayout, so the indexes
        // read 2, 3, 1 rather than in ascending order.
        super(bindingComponent, root, 0, (MultiStateView)bindings[2], (RecyclerView)bindings[3], (SwipeRefreshLayout)bindings[1]);
        this.rootCard = (RadiusCardView)bindings[0];
        // Slot 0 must be a RadiusCardView or the cast fails; its tag is cleared before the binding
        // is registered on root.
        this.rootCard.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero value marks a pending pass, which requestRebind schedules.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings runs.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.multi_view, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }
}
