/*
 * Builds an AlertDialogBinding from an inflated view tree. The public constructor has mapBindings
 * gather the root and six id-tagged views into an array, and the private constructor casts each
 * slot onto its field. The layout has no binding variables or observable fields, so the dirty flag
 * only tracks whether a binding pass is pending: invalidateAll sets it and executeBindings clears
 * it.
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
public class AlertDialogBindingImpl extends AlertDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the six ids
     * take slots 1 to 6.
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

    public AlertDialogBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array size 7 covers the root plus the six mapped ids.
        this(bindingComponent,
                root,
                mapBindings(bindingComponent,
                        root,
                        7,
                        sIncludes, sViewsWithIds));
    }

    private AlertDialogBindingImpl(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are handed over in the parent constructor's parameter order, not in slot order.
        // For example, tvOk takes slot 4, the slot the map gives R.id.tv_ok.
        super(bindingComponent, root,
                0,
                (ImageView) bindings[6],
                (LinearLayout) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2]);

        this.root = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it; setRootTag then stores this binding
        // on the root.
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
        // Takes and clears the flag under the lock. There is nothing to write into the views, so
        // afterwards hasPendingBindings reports false.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
