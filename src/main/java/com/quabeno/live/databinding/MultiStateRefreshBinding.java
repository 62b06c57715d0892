/*
 * Binds a layout with a SwipeRefreshLayout, a MultiStateView and a RecyclerView under a
 * ConstraintLayout root, exposing them through MultiStateRefreshBaseBinding. The public
 * constructor has mapBindings gather a 4-slot array via sViewsWithIds, and the private constructor
 * casts the slots into the base constructor. Nothing is bound to the views, so the dirty-flag
 * methods only record whether a rebind was requested.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.view.MultiStateView;

public class MultiStateRefreshBinding extends MultiStateRefreshBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers differ from the base constructor's parameter order. Here refresh is 1,
        // multi_view is 2 and recycler is 3, with slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.multi_view, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public MultiStateRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MultiStateRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, so slot 2 comes first and the refresh layout in
        // slot 1 comes last. A mismatch would swap views or fail a cast.
        super(bindingComponent, root, 0
            , (MultiStateView) bindings[2]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set, from construction until executeBindings clears the
     * field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private   long dirtyFlags = 0xffffffffffffffffL;
}
