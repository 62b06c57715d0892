/*
 * Binds the call-accept layout by finding fifteen id-tagged views plus the root ConstraintLayout
 * and handing them to the CallAcceptBinding base constructor. The public constructor runs
 * mapBindings over the root to fill a 16-slot array, and the private constructor casts each slot
 * to its view type and then calls invalidateAll to schedule a first pass. A single long,
 * dirtyFlags, guarded by this object's lock, records whether a pass is pending: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reports it. No variables or observable
 * fields are bound, so setVariable and onFieldChange return false.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabeno.live.R;

public class CallAcceptBindingImpl extends com.quabeno.live.databinding.CallAcceptBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so ids
        // start at 1, and the highest slot (15, img_triangle) is one below the array size of 16.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.ripple, 1);
        viewsWithIds.put(R.id.img_icon, 2);
        viewsWithIds.put(R.id.tv_name, 3);
        viewsWithIds.put(R.id.cl_location, 4);
        viewsWithIds.put(R.id.img_location, 5);
        viewsWithIds.put(R.id.tv_location, 6);
        viewsWithIds.put(R.id.tv_calling, 7);
        viewsWithIds.put(R.id.img_hang, 8);
        viewsWithIds.put(R.id.tv_decline, 9);
        viewsWithIds.put(R.id.ripple_accept, 10);
        viewsWithIds.put(R.id.img_accept, 11);
        viewsWithIds.put(R.id.tv_accept, 12);
        viewsWithIds.put(R.id.tv_price, 13);
        viewsWithIds.put(R.id.tv_free_guide, 14);
        viewsWithIds.put(R.id.img_triangle, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // all bits set until the first binding pass
    private long dirtyFlags = -1L;

    public CallAcceptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 passed to mapBindings must be larger than the largest slot in viewsWithIds. A
        // count of 15 would leave no room for slot 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private CallAcceptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable objects are tracked. Arguments follow
        // the base constructor's parameter order, not slot order. For example, slot 4
        // (cl_location) comes first and slot 11 (img_accept) second. If the layout holds a view of
        // a different type under one of these ids, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.quabeno.live.widget.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (com.quabeno.live.widget.RippleImageView) bindings[1]
            , (com.quabeno.live.widget.RippleImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag then records this binding on the root view passed in,
        // which the constructor parameter root shadows, so the binding can later be found from the
        // view.
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value (-1L) with the single bit 0x1. It still
                // counts as pending, because any nonzero value does.
                dirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the flag is already set by the time the rebind is
        // queued.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only zero means nothing is pending, whether the value is the initial -1L or the 0x1
            // set by invalidateAll.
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

    /**
     * Every variable id is rejected with false, so no data object can be attached to this binding.
     */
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
