/*
 * Binds the limited-time dialog layout. It finds nineteen views plus the root ConstraintLayout and
 * hands them to the LimitedTimeDialogBinding constructor, with no layout variables and no observed
 * fields. mapBindings uses a static id-to-slot table to fill the array, and the private
 * constructor casts each slot to its view type. invalidateAll marks the binding dirty and asks for
 * a rebind. executeBindings then only resets the flag, since there are no expressions to evaluate.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class LimitedTimeDialogBindingImpl extends LimitedTimeDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Ids take slots 1 to 19 here; slot 0 always holds the root, which is why mapBindings is
        // asked for 20 slots. Adding a view needs three changes together: a new slot number, a
        // larger count and a matching cast in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.v_top_bg, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.tv_center, 3);
        viewsWithIds.put(R.id.cl_time, 4);
        viewsWithIds.put(R.id.svg_time, 5);
        viewsWithIds.put(R.id.tv_time, 6);
        viewsWithIds.put(R.id.cl_payment_card, 7);
        viewsWithIds.put(R.id.tv_diamond, 8);
        viewsWithIds.put(R.id.img_limit, 9);
        viewsWithIds.put(R.id.tv_price, 10);
        viewsWithIds.put(R.id.tv_limit_content, 11);
        viewsWithIds.put(R.id.cl_save, 12);
        viewsWithIds.put(R.id.tv_save, 13);
        viewsWithIds.put(R.id.cl_payment_method, 14);
        viewsWithIds.put(R.id.tv_payment_title, 15);
        viewsWithIds.put(R.id.tv_channel_name, 16);
        viewsWithIds.put(R.id.img_payment, 17);
        viewsWithIds.put(R.id.tv_continue, 18);
        viewsWithIds.put(R.id.img_close, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LimitedTimeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    private LimitedTimeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, so the bindings arguments follow the superclass constructor's
        // parameter order, not the slot numbers. That is why slot 7 is passed first and slot 1
        // last. A type that does not match the inflated view fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[17]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit. It narrows the flag to 0x1 and
        // requests the first rebind.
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
        // Read under the same lock that invalidateAll and executeBindings use, so a concurrent
        // reset is seen consistently.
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
