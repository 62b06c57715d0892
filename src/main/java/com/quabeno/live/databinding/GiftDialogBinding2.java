/*
 * Resolves a gift dialog layout into typed fields. mapBindings scans the root and returns a
 * seven-slot array: the root RelativeLayout in slot 0 and the six IDs of sViewsWithIds in slots 1
 * to 6. The private constructor casts those slots into the base-class fields. No expressions are
 * bound, so the dirty flag only tracks whether the scheduled rebind has run, and executeBindings
 * clears it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class GiftDialogBinding2 extends GiftDialogBaseBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here decide where each view sits in the array. For example, gift_price goes
        // to slot 3, which the constructor casts to TextView and passes as giftPrice.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.gift_image, 2);
        sViewsWithIds.put(R.id.gift_price, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_ok, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
    }

    // views
    @NonNull
    private final RelativeLayout mBoundView0;

    public GiftDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root plus six mapped IDs. If a view under one of these IDs is not of
        // the cast type, construction throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GiftDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.mBoundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, which mapBindings used to place the root in slot 0.
        // setRootTag then ties the root view to this binding.
        this.mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no expressions are bound. Any nonzero value makes
                // hasPendingBindings return true until executeBindings resets the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Returns false for every variable ID because the layout declares none, so setting a
        // variable has no effect.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
