/*
 * Connects the second payment dialog layout to PayDialogV2Binding by mapping its views once and
 * keeping a dirty-flag word. mapBindings fills an 11-slot array from the root, using sViewsWithIds
 * to place each id. The private constructor casts the slots into the superclass fields, tags the
 * root and calls invalidateAll, which schedules a rebind. There are no variables or observed
 * fields, so executeBindings only resets the flags.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class PayDialogV2BindingImpl extends PayDialogV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the casts below. Unlike PayDialogBindingImpl,
        // pay_view_pager is slot 4 and tab_layout is slot 5, so bindings[4] becomes payViewPager
        // and bindings[5] becomes tabLayout.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.dot_container, 3);
        sViewsWithIds.put(R.id.pay_view_pager, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_guide, 6);
        sViewsWithIds.put(R.id.img_order, 7);
        sViewsWithIds.put(R.id.cl_continue, 8);
        sViewsWithIds.put(R.id.tv_continue, 9);
        sViewsWithIds.put(R.id.img_close, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits set, so hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public PayDialogV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: slot 0 for the root and slots 1 to 10 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PayDialogV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (com.booking.rtlviewpager.RtlViewPager) bindings[4]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.booking.rtlviewpager.RtlViewPager) bindings[2]
            );
        // Slot 0 is the root ConstraintLayout, kept locally because the superclass has no field
        // for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then links this binding to root for later
        // lookup, and the first rebind is requested only once every field holds its view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same monitor guards mDirtyFlags in hasPendingBindings and executeBindings;
        // requestRebind is called after leaving it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With an observed-field count of 0 there is nothing to react to, so this always reports
        // no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id gets false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags atomically under the lock; afterwards hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
