/*
 * Binds a list layout rooted in a ConstraintLayout, finding a SwipeRefreshLayout, a MultiStateView
 * and a RecyclerView by id and handing them to ListRefreshBaseBinding. mapBindings fills a
 * four-slot array through the static id table and the private constructor casts the slots. A
 * dirty-flag word under the instance lock marks a pending rebind, which with no variables only
 * resets it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class RecyclerRefreshBinding extends ListRefreshBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // refresh, multi_view and recycler map to slots 1 to 3; slot 0 holds the root.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.multi_view, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public RecyclerRefreshBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Slots go in as 2, 3, 1: the MultiStateView first, the SwipeRefreshLayout last.
        super(bindingComponent, root, 0

                , (com.quabeno.live.base.recyclerview.view.MultiStateView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with bit 0 dirty and a rebind requested, so hasPendingBindings is true until the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables exist, so setting any id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
