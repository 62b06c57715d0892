/*
 * Binds a layout with a RelativeLayout root and exposes four of its views through the
 * CleanDialogBinding fields. The public constructor has mapBindings collect the views into a
 * five-slot array keyed by sViewsWithIds. The private constructor hands slots 1 to 4 to the
 * superclass, keeps slot 0, and calls invalidateAll to mark the binding dirty. There are no
 * variables or observed fields, so executeBindings only clears the dirty flag.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class CleanPanelBinding extends CleanDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // highest slot here is 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.clean, 2);
        sViewsWithIds.put(R.id.mark, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CleanPanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 must stay above the highest slot in sViewsWithIds, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CleanPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go up by id: cancelText gets R.id.cancel (4), cleanText R.id.clean (2),
        // contentLayout R.id.content_layout (1) and markText R.id.mark (3). The local-field count
        // is 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll comes last, so every
        // field is assigned before a rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * @return true if the binding has not yet been completely bound and false if it has.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1 and invalidateAll sets 0x1L; any nonzero value counts as
            // pending, and the lock matches the one in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every variableId is refused with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock makes a later hasPendingBindings return false;
            // there are no expressions, so no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
