/*
 * Binds a layout whose only tracked view is its ConstraintLayout root, exposing no child views
 * through BaseViewBinding. With no id table, mapBindings fills a single slot with the root, and
 * the dirty-flag word under the instance lock only tracks whether a rebind is pending.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleContainerBinding extends BaseViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Null because no child view ids need slots.
        sViewsWithIds = null;
    }

    public SimpleContainerBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // One slot, enough for the root alone.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SimpleContainerBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Zero observed fields and no child views to forward.
        super(bindingComponent, root, 0

        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules a pass, so the new binding reports pending work until it runs.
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

    /**
     * Nothing to bind, so every variable id is refused.
     */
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

}
