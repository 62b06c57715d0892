/*
 * Resolves a reward dialog layout into typed fields. mapBindings returns a five-slot array with
 * the root RelativeLayout in slot 0 and the four IDs from sViewsWithIds in slots 1 to 4. Here the
 * constructor's argument order follows the slot order exactly. No expressions are bound, so the
 * dirty flag only tracks a pending rebind, and executeBindings clears it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class RewardDialogBinding extends RewardDialogBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // For example, times maps to slot 3, which the constructor casts to TextView and passes
        // third, as times.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.reward, 2);
        sViewsWithIds.put(R.id.times, 3);
        sViewsWithIds.put(R.id.tv_ok, 4);
    }

    // views
    @NonNull
    private final RelativeLayout mBoundView0;

    public RewardDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four mapped IDs. A view of another type under one of these IDs
        // makes construction throw ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RewardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.mBoundView0 = (RelativeLayout) bindings[0];
        // Removes the root's layout tag once mapBindings has used it, then links the root view to
        // this binding.
        this.mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock. With nothing bound, the pass makes no view changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
