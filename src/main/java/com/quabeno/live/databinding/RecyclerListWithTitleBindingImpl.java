/*
 * Concrete binding for the titled list layout: seven view ids get slots 1 to 7, mapBindings fills
 * an eight-slot array, and the private constructor casts the slots into
 * RecyclerListWithTitleBinding's fields and keeps the ConstraintLayout root from slot 0. The dirty
 * flags start with every bit set, drop to 1 when the constructor queues a pass, and return to 0 in
 * executeBindings. That reset is the only work a pass does.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.view.MultiStateView;

public class RecyclerListWithTitleBindingImpl extends RecyclerListWithTitleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id value to a slot from 1 to 7; every slot number appears once.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public RecyclerListWithTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are needed: the root at 0 plus the seven from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RecyclerListWithTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts map slots to arguments, for example tv_list_title is slot 2 but the last
        // argument, and img_fill is slot 1 and the second argument. A mismatched view type throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (FrameLayout)bindings[4], (ImageView)bindings[1], (MultiStateView)bindings[3], (RecyclerView)bindings[6], (SwipeRefreshLayout)bindings[5], (TextView)bindings[7], (TextView)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        // Makes the binding findable from the root view before the first pass is queued.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the flags to 1 keeps hasPendingBindings true until the scheduled pass.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is locked so that it sees the value last written by invalidateAll or
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id because none are declared.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Takes and clears the flags under the lock; no view is touched.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds.put(R.id.img_fill, 1);
        sViewsWithIds.put(R.id.tv_list_title, 2);
        sViewsWithIds.put(R.id.multi_view, 3);
        sViewsWithIds.put(R.id.content_view, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.tv_click, 7);
    }
}
