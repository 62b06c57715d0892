/*
 * Concrete binding for the refresh-and-list layout. mapBindings places views into four slots, and
 * the constructor passes slots 2, 3 and 1 to the base as multiView, recycler and refresh. It keeps
 * slot 0 as the root ConstraintLayout, then registers itself and requests a rebind. No variables
 * can be set, so rebinding only resets the dirty flag.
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

public class RefreshRecyclerBindingImpl5 extends RefreshRecyclerBinding8 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.multi_view, 2);
        // The table gives refresh slot 1, multi_view slot 2 and recycler slot 3. The constructor's
        // casts depend on exactly these numbers.
        sViewsWithIds.put(R.id.recycler, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1, so the
     * binding reports pending work from creation.
     */
    private long dirtyFlags = -1L;

    public RefreshRecyclerBindingImpl5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RefreshRecyclerBindingImpl5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The base was built with a local field count of 0, so no observable fields are
        // registered, and no field change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
