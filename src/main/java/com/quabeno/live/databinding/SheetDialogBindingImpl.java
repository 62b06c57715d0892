/*
 * Creates a SheetDialogBinding over an inflated dialog. mapBindings collects the root and five
 * id-tagged views into a six-slot array, and the private constructor casts them into the parent's
 * fields, root included. With no variables or observable fields, mDirtyFlags only shows whether a
 * binding pass is pending.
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

@SuppressWarnings("unchecked")
public class SheetDialogBindingImpl extends SheetDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the five ids take slots 1 to 5. This layout puts tv_cancel at 4 and
     * tv_ok at 5, the reverse of the other dialog bindings here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_parent, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_ok, 5);
    }
    // flag mapping
    private long mDirtyFlags = -1L;

    public SheetDialogBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent,
                        root,
                        6,
                        sIncludes, sViewsWithIds));
    }

    private SheetDialogBindingImpl(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0 becomes the parent's root field, so this class has no root field of its own and
        // this.root below refers to the parent's.
        super(bindingComponent, root,
                0,
                (LinearLayout) bindings[1],
                (RelativeLayout) bindings[0],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[2]);

        this.root.setTag(null);

        // Ties this binding to the root view passed into the constructor.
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
        long dirtyFlags = 0L;
        // Resets the flag under the lock shared with invalidateAll. There is nothing to bind, so
        // this is the entire pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
