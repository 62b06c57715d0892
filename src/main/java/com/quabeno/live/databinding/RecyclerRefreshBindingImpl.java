/*
 * Builds the concrete binding for a refreshable list whose root is a RadiusCardView. The static
 * table gives three view ids their slots, mapBindings fills a four-slot array, and the private
 * constructor casts the slots into the parent's fields. No variables are bound, so the dirty flag
 * only tracks the first pass. invalidateAll schedules that pass and executeBindings clears the
 * flag.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class RecyclerRefreshBindingImpl extends RecyclerRefreshBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so refresh, multi_view and recycler take slots 1 to 3, and the
        // public constructor asks for four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.multi_view, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }
    // views
    @NonNull
    private final com.quabeno.live.widget.RadiusCardView rootCard;
    /**
     * Every bit is set at first. The constructor's invalidateAll leaves 0x1, and the flag is
     * nonzero until executeBindings resets it.
     */
    private long dirtyFlags = -1L;

    public RecyclerRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor, not the slots. bindings[2] (R.id.multi_view)
        // comes first and bindings[1] (R.id.refresh) comes last.
        super(bindingComponent, root, 0
            , (com.quabeno.live.base.recyclerview.view.MultiStateView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // The root slot must hold a RadiusCardView. Any other root type makes this cast throw
        // ClassCastException during construction.
        this.rootCard = (com.quabeno.live.widget.RadiusCardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Leaves a binding pass pending and requested as soon as the object exists.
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
            // The flag is taken and reset under the lock that invalidateAll also uses. A later
            // invalidation sets it again instead of being lost.
            this.dirtyFlags = 0;
        }
        // no bound variables; only the dirty flags are cleared
    }
}
