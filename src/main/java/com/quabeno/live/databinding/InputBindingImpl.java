/*
 * Concrete binding that finds the one id'd input view under a root, passes it to InputBinding and
 * keeps the root ConstraintLayout privately. It binds no data: its only state is a dirty bit that
 * invalidateAll() sets and executeBindings() clears, and hasPendingBindings() reads it under the
 * same lock.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.cloud.im.ui.widget.input.IMInputView;

public class InputBindingImpl extends InputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // R.id.im_input_view goes to slot 1, the slot the constructor casts to IMInputView.
        sViewsWithIds.put(R.id.im_input_view, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts fully dirty at -1 until invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;
    public InputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the input view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private InputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IMInputView) bindings[1]
            );
        // Slot 0 must be a ConstraintLayout, or this cast throws while the binding is being
        // constructed.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Scheduling the first pass here makes hasPendingBindings() true for a new instance until
        // executeBindings() runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Stores the single dirty bit under the lock before calling requestRebind().
        synchronized(this) {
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

    /**
     * Every variable id is refused with false, as the binding has no variables to store.
     */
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
