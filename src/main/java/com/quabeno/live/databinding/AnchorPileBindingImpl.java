/*
 * Fills AnchorPileBinding from an inflated view tree and keeps one dirty bit for rebinding.
 * mapBindings returns an 11-slot array: slot 0 is the outer ConstraintLayout, and slots 1 to 10
 * follow the id table in the static block. The private constructor casts those slots into the
 * superclass order, clears the root tag, registers the binding on the root and marks it dirty.
 * With no variables or observables, executeBindings only clears the flag.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class AnchorPileBindingImpl extends AnchorPileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers, not R.id values, decide where each view lands in the bindings array.
        // cl_parent gets slot 3 and is passed below as rootLayout, separate from the outer root in
        // slot 0.
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_state, 2);
        sViewsWithIds.put(R.id.cl_parent, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_age, 5);
        sViewsWithIds.put(R.id.ll_state, 6);
        sViewsWithIds.put(R.id.img_location, 7);
        sViewsWithIds.put(R.id.tv_nation, 8);
        sViewsWithIds.put(R.id.line_item, 9);
        sViewsWithIds.put(R.id.img_hi, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AnchorPileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten ids above. Adding an id with slot 11 without raising
        // this size would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AnchorPileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the AnchorPileBinding constructor: rootLayout comes from slot 3,
        // imgHi from slot 10, imgIcon from slot 1, lineItem from slot 9, and tvState from slot 2
        // as a plain View.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (com.quabeno.live.widget.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.quabeno.live.widget.PileLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            );
        // Slot 0 holds the outer ConstraintLayout, which is kept here because the superclass has
        // no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings relied on to identify the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so a rebind is pending right after construction.
        invalidateAll();
    }

    // Marks the whole binding dirty.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because the layout has nothing to bind individually.
                mDirtyFlags = 0x1L;
        }
        // Scheduling happens only after the lock is released.
        requestRebind();
    }

    // True while any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields were registered, so there is never a change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    // No variables to bind; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock pairs with invalidateAll, so hasPendingBindings turns false
            // only after a pass has consumed the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
