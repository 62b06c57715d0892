/*
 * Concrete binding that maps the root and two id'd views of its layout and passes all three to
 * GiftItemBinding, so the root is reached through the inherited rootLayout field. With no
 * variables, binding amounts to a dirty bit that invalidateAll() sets and executeBindings()
 * clears.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class GiftItemBindingImpl extends GiftItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is the image and slot 2 the text; slot 0 has no id entry and is read as the root
     * ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_gift, 1);
        sViewsWithIds.put(R.id.tv_gift, 2);
    }

    /**
     * Begins at -1 with all bits dirty; the constructor's invalidateAll() replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    public GiftItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GiftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // rootLayout has already been assigned by the superclass constructor, so it can be used
        // here directly.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the only flag bit under the lock, then calls requestRebind() outside it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag bit is set, including before the first executeBindings().
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable field is registered (local field count 0), so no field change ever triggers a
     * rebind.
     */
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing is bound here; only the dirty flags are reset
    }
}
