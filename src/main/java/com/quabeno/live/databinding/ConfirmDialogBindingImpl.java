/*
 * Creates a ConfirmDialogBinding3 for an inflated dialog layout. mapBindings collects the root and
 * six views with ids into an array, and the private constructor casts each slot into the parent's
 * fields. The layout declares no variables and no observable fields, so mDirtyFlags only marks a
 * pending binding pass, set by invalidateAll and cleared by executeBindings.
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

@SuppressWarnings("unchecked")
public class ConfirmDialogBindingImpl extends ConfirmDialogBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its index in the bindings array. Index 0 is the root, so the six ids use
     * 1 through 6 and the array passed to mapBindings needs 7 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_parent, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_ok, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
    }
    // views
    @NonNull
    private final RelativeLayout root;
    // flag mapping
    private long mDirtyFlags = -1L;

    public ConfirmDialogBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent,
                        root,
                        7,
                        sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBindingImpl(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts follow the parent constructor's parameter order, so slot 6 (the close icon)
        // comes first and slot 2 (the title) comes last.
        super(bindingComponent, root,
                0,
                (ImageView) bindings[6],
                (LinearLayout) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2]);

        this.root = (RelativeLayout) bindings[0];
        // Drops the tag the root carried during mapping, then setRootTag attaches this binding to
        // the root view.
        this.root.setTag(null);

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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock that invalidateAll uses, so a later
        // hasPendingBindings call returns false. No view is changed.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
