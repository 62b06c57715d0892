/*
 * Binds a layout with a SwipeRefreshLayout, a RecyclerView and a background view to
 * RecyclerRefreshViewBaseBinding. mapBindings fills a 4-slot array with the root ConstraintLayout
 * and three id-tagged views, the private constructor casts and passes them in the base class's
 * parameter order, and then it tags the root and calls invalidateAll. The lock-guarded dirtyFlags
 * long tracks pending passes, and no variables or observable fields are bound.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class RefreshRecyclerBindingImpl4 extends RecyclerRefreshViewBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // refresh, recycler and v_bg take slots 1 to 3, and slot 0 is the root.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.refresh, 1);
        viewsWithIds.put(R.id.recycler, 2);
        viewsWithIds.put(R.id.v_bg, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // all bits set until the first binding pass
    private long dirtyFlags = -1L;

    public RefreshRecyclerBindingImpl4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is one more than the highest slot, v_bg at 3. A new id at slot 4 needs this raised
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private RefreshRecyclerBindingImpl4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler at slot 2 comes before the refresh layout at slot 1. The order follows the
        // base constructor, not the slot numbers. If the refresh id is not a SwipeRefreshLayout in
        // the layout, the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (View) bindings[3]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag, passed the constructor's View parameter that shadows
        // the field, records this binding on the root.
        this.root.setTag(null);
        setRootTag(root);
        // Requests the first pass, leaving dirtyFlags nonzero until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Swaps the initial -1L for the single bit 0x1. Any nonzero value is read as
                // pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Zero, set only by executeBindings, is the one value that means nothing is pending.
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
}
