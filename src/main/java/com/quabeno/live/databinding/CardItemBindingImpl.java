/*
 * Builds the CardItemBinding for a card layout whose outer view is a CardView. The public
 * constructor lets mapBindings fill a 15-slot array, with slot 0 for the CardView and slots 1 to
 * 14 from the id table. The private constructor casts the slots into the superclass's parameter
 * order, clears the root tag, records the binding on the root and marks it dirty. The layout has
 * no variables or observables, so executeBindings only resets the single dirty bit that
 * hasPendingBindings reads.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class CardItemBindingImpl extends CardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Fourteen ids take slots 1 to 14. content_view is slot 1 and cl_parent is slot 4, and
        // both are cast to ConstraintLayout below.
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.tv_state, 3);
        sViewsWithIds.put(R.id.cl_parent, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.ll_state, 6);
        sViewsWithIds.put(R.id.img_location, 7);
        sViewsWithIds.put(R.id.tv_nation, 8);
        sViewsWithIds.put(R.id.cos_icon, 9);
        sViewsWithIds.put(R.id.img_hi, 10);
        sViewsWithIds.put(R.id.img_hi_bonus_icon, 11);
        sViewsWithIds.put(R.id.img_video, 12);
        sViewsWithIds.put(R.id.img_voice, 13);
        sViewsWithIds.put(R.id.img_bonus_icon, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the CardView root in slot 0 plus fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first two arguments are slot 4 (cl_parent), then slot 1 (content_view). Seven
        // ImageView arguments come from slots 14, 10, 11, 2, 7, 12 and 13, so their order must
        // match the superclass exactly. tv_state in slot 3 is cast to TextView here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // The root is a CardView, kept privately because the superclass has no field for it.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Frees the root's tag once mapBindings has used it to find slot 0.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        // Leaves a rebind pending, with mDirtyFlags ending at 1.
        invalidateAll();
    }

    // Marks the whole binding dirty.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that runs executeBindings.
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
     * Nothing observable was registered, so nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variableId is declined.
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
            // Reset under the lock shared with invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
