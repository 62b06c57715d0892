/*
 * Maps the subscription dialog layout onto SubscriptionDialogBinding2, including an included item
 * layout whose own binding sits in slot 2. mapBindings walks the root into a 17-slot array, places
 * ids via sViewsWithIds, and binds the include through sIncludes. The private constructor casts
 * each slot, tags the root and the include's FrameLayout, and calls invalidateAll. invalidateAll,
 * hasPendingBindings and executeBindings each pass on to the nested binding, so invalidating or
 * rebinding this dialog also invalidates or rebinds the included layout.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class SubscriptionDialogBindingImpl2 extends SubscriptionDialogBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 17 must equal the slot count given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // item_dialog_subscription is included at index 2 inside the FrameLayout at index 1
        sIncludes.setIncludes(1, new String[]{"item_dialog_subscription"}, new int[]{2}, new int[]{R.layout.item_dialog_subscription});
        // Slots 0 to 2 are taken by the root, the FrameLayout and the included binding, so mapped
        // ids start at slot 3. For example, R.id.card_view goes to slot 3, and bindings[3] is cast
        // to CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.img_title, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.dot_container, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.pay_view_pager, 8);
        sViewsWithIds.put(R.id.view_guide, 9);
        sViewsWithIds.put(R.id.img_order, 10);
        sViewsWithIds.put(R.id.cl_continue, 11);
        sViewsWithIds.put(R.id.tv_continue, 12);
        sViewsWithIds.put(R.id.tv_help, 13);
        sViewsWithIds.put(R.id.img_close, 14);
        sViewsWithIds.put(R.id.tv_content, 15);
        sViewsWithIds.put(R.id.tv_view_bonus, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits set, so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public SubscriptionDialogBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, the FrameLayout, the included binding and fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SubscriptionDialogBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is 1 here rather than 0, and bindings[2] is cast to ImageTextBinding
        // because mapBindings stores the include's binding object in that slot. All casts follow
        // the superclass parameter order, so bindings[1] comes last as frameLayout.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (ImageTextBinding) bindings[2]
            , (com.booking.rtlviewpager.RtlViewPager) bindings[8]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (com.booking.rtlviewpager.RtlViewPager) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout, kept locally because the superclass has no field
        // for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the layout tags on both the root and the FrameLayout that wraps the include,
        // before setRootTag attaches this binding to root. invalidateAll runs last, once every
        // field is set.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks this binding as pending. Only the lock guards this
                // write.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the nested binding, so both levels are pending before requestRebind
        // schedules the rebind.
        subscriptionView.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first, then asks the nested binding
        // outside it. Pending work at either level returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subscriptionView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No change here triggers a rebind, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables are declared, so every variableId is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes only this binding's flags under the lock. The nested binding keeps its own flags,
        // which its own executeBindings clears.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings as part of this rebind, so the included
        // layout is brought up to date together with the dialog.
        executeBindingsOn(subscriptionView);
    }
}
