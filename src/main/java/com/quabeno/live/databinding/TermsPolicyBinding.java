/*
 * Binds a layout of three text views (terms of service, privacy policy and a policy text) under a
 * LinearLayout root and passes them to the LoginOptionBinding constructor. invalidateAll sets one
 * dirty bit and asks for a rebind, hasPendingBindings tests that bit, and executeBindings clears
 * it without updating any view.
 */
package com.quabeno.live.databinding;

import androidx.annotation.Nullable;
import android.widget.TextView;

public class TermsPolicyBinding extends LoginOptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 3 come from this map and slot 0 is the root, so mapBindings must be asked for
        // four entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quabeno.live.R.id.term_of_service, 1);
        sViewsWithIds.put(com.quabeno.live.R.id.privacy_policy, 2);
        sViewsWithIds.put(com.quabeno.live.R.id.policy, 3);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public TermsPolicyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TermsPolicyBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The slots are passed in reverse: policy (3) first, then privacy_policy (2), then
        // term_of_service (1). All three are TextView, so this order alone decides which
        // superclass parameter each view fills.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // This root is cast to LinearLayout, not ConstraintLayout, so the layout's outermost
        // element must be a LinearLayout or the cast throws.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false reports that no variable with that id exists, so setting a variable by
        // id has no effect on this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
