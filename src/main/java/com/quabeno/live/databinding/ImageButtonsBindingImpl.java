/*
 * Builds the binding for the two-image layout. The static block maps each view id to a slot, the
 * public constructor has mapBindings fill a 3-slot array from the inflated tree, and the private
 * constructor hands those slots to the base fields. The binding declares no variables or observed
 * fields, so a rebind only clears the dirty flag.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabeno.live.R;

public class ImageButtonsBindingImpl extends ImageButtonsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the ids here take slots 1 and 2, and the array size
        // passed to mapBindings must be 3.
        sViewsWithIds.put(R.id.img_keep, 1);
        sViewsWithIds.put(R.id.img_close, 2);
    }

    public ImageButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private ImageButtonsBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // closeImage takes slot 2 and keepImage takes slot 1, following the id table rather than
        // the parameter order.
        super(component, view, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[1]);
        // Clears the root view's tag after mapping, before setRootTag stores this binding on the
        // view.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so an invalidateAll on another thread
        // cannot be lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
