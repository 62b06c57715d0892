/*
 * Binds a quick-reply item's title, click icon and delete icon to the fields declared by
 * QuickReplyItemBinding, with no variables. mapBindings fills four slots from the root and three
 * ids. The private constructor casts them in base order, and a lock-guarded dirty flag set by the
 * constructor's invalidateAll tracks whether executeBindings still has to run.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class QuickReplyItemBindingImpl extends QuickReplyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The title takes slot 1 but is passed last to the base constructor.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.img_click, 2);
        sViewsWithIds.put(R.id.img_delete, 3);
    }

    /**
     * Initially -1, then 1 after the constructor's invalidateAll, then 0 once executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public QuickReplyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private QuickReplyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced order: slot 2 (img_click) to imgClick, slot 3 (img_delete) to imgDelete, slot 1
        // (tv_title) to tvTitle. The two ImageViews must not be swapped, because no cast would
        // catch it.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tag, and setRootTag then attaches this binding to the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write apart from executeBindings' read and clear.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so false is returned.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so the id is never accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the flag under the lock. No views are updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
