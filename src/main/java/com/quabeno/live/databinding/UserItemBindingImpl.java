/*
 * Builds a UserItemBinding from an inflated item by finding each view once. mapBindings returns a
 * 12-slot array, with slot 0 for the outer ConstraintLayout and slots 1 to 11 from the id table.
 * The private constructor casts those slots into UserItemBinding's order, clears the root tag,
 * stores the binding on the root and marks it dirty. Without variables or observables,
 * executeBindings only resets the one dirty bit that hasPendingBindings checks.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class UserItemBindingImpl extends UserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 8 use the same ids as in AnchorPileBindingImpl; img_hi then takes slot 9, and
        // img_video and img_voice take slots 10 and 11.
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_state, 2);
        sViewsWithIds.put(R.id.cl_parent, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_age, 5);
        sViewsWithIds.put(R.id.ll_state, 6);
        sViewsWithIds.put(R.id.img_location, 7);
        sViewsWithIds.put(R.id.tv_nation, 8);
        sViewsWithIds.put(R.id.img_hi, 9);
        sViewsWithIds.put(R.id.img_video, 10);
        sViewsWithIds.put(R.id.img_voice, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the outer root plus eleven ids; a slot whose id is missing from the inflated view
        // stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout comes from slot 3 (cl_parent), imgVideo and imgVoice from slots 10 and 11,
        // and tvState from slot 2 as a plain View.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.quabeno.live.widget.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            );
        // Slot 0, the outer ConstraintLayout, is kept only here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to locate slot 0.
        this.mboundView0.setTag(null);
        // From here on, DataBindingUtil.getBinding(root) returns this instance.
        setRootTag(root);
        // mDirtyFlags goes from all ones to 1, so a rebind is pending.
        invalidateAll();
    }

    // Marks the whole binding dirty.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone represents the whole layout.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released.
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
     * There are no observables, so there is nothing to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Declines every variable id.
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
            // Cleared under the lock shared with invalidateAll, so a racing invalidate is either
            // consumed here or kept for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
