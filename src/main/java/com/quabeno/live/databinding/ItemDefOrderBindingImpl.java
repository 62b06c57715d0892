/*
 * Builds the order-row binding in three steps: it maps the inflated view tree into an array,
 * passes the twelve identified views to ItemDefOrderBinding, and ties itself to the root view.
 * There are no layout variables, so binding only moves mDirtyFlags. Construction and invalidateAll
 * set it, hasPendingBindings reports it, and executeBindings clears it. Nothing is ever written
 * into the views.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.quabeno.live.R;

/**
 * Hand-written in the shape of the generated binding for layout/item_def_order.xml: no variables.
 */
public class ItemDefOrderBindingImpl extends ItemDefOrderBinding {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids start at
     * 1, and each slot must match the cast position in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_jump, 1);
        sViewsWithIds.put(R.id.img_state, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.ll_detail, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_continue, 6);
        sViewsWithIds.put(R.id.tv_feedback, 7);
        sViewsWithIds.put(R.id.tv_from, 8);
        sViewsWithIds.put(R.id.tv_order_id, 9);
        sViewsWithIds.put(R.id.tv_state, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_value, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor replaces this with the single bit through
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDefOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 covers slot 0 for the root plus slots 1 to 12 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemDefOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers: for example, bindings[9] is the view with id
        // tv_order_id and becomes tvOrderId. A mismatch fails with a ClassCastException or binds
        // the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of the flag locks on this, so a call from another thread sees a
        // consistent value.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused and the caller learns that nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since no observable fields are registered (the count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty bit; the views keep whatever callers put in them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
