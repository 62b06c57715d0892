/*
 * Connects the payment-method dialog layout to PaymentMethodDialogBinding by mapping its views
 * once and tracking a dirty-flag word. mapBindings walks the root into a 14-slot array, with slot
 * 0 for the root ConstraintLayout and slots 1 to 13 placed by sViewsWithIds. The private
 * constructor casts each slot into the superclass fields, tags the root and schedules a first
 * rebind. The layout has no variables or observed fields, so executeBindings only resets the flags
 * and touches no view.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class PaymentMethodDialogBindingImpl extends PaymentMethodDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every id is paired with the slot the private constructor reads. For example,
        // R.id.cl_payment_method goes to slot 5, and bindings[5] is cast to ConstraintLayout and
        // passed as clPaymentMethod. Likewise R.id.img_close goes to slot 13 and becomes imgClose.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.dot_container, 3);
        sViewsWithIds.put(R.id.pay_view_pager, 4);
        sViewsWithIds.put(R.id.cl_payment_method, 5);
        sViewsWithIds.put(R.id.img_payment, 6);
        sViewsWithIds.put(R.id.tv_channel_name, 7);
        sViewsWithIds.put(R.id.img_arrow, 8);
        sViewsWithIds.put(R.id.view_guide, 9);
        sViewsWithIds.put(R.id.img_order, 10);
        sViewsWithIds.put(R.id.cl_continue, 11);
        sViewsWithIds.put(R.id.tv_continue, 12);
        sViewsWithIds.put(R.id.img_close, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so the binding is pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;
    public PaymentMethodDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover the root at slot 0 plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PaymentMethodDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts appear in the superclass parameter order, not in slot order: bindings[11] comes
        // second as clContinue and bindings[5] third as clPaymentMethod. A change to a slot number
        // or to the parameter list must be mirrored here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (com.booking.rtlviewpager.RtlViewPager) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (com.booking.rtlviewpager.RtlViewPager) bindings[2]
            );
        // Slot 0 is the root, held here because the superclass has no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag attaches this binding to root.
        // invalidateAll runs last so the first rebind starts only after every field is assigned.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only touched under this monitor. requestRebind is called outside it to
        // schedule the rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any variableId is rejected.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock, so later hasPendingBindings calls return
        // false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
