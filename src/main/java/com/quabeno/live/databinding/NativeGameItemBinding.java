/*
 * Binds the native-game item layout to NativeGameBinding's fields. mapBindings fills four slots,
 * with the ConstraintLayout root in slot 0 and img_icon, img_selected and tv_content in slots 1 to
 * 3. Those views go to the base class. The only state kept is a dirty flag that construction and
 * invalidateAll set and executeBindings clears.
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

public class NativeGameItemBinding extends NativeGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, so every bit is set and the binding counts as pending.
     */
    private long mDirtyFlags = -1L;

    public NativeGameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must be larger than the highest slot used, 3.
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NativeGameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order and the alphabetical id order agree: img_icon, img_selected,
        // tv_content.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]
                , (TextView) bindings[3]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag runs.
        this.rootLayout.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is cleared under the lock; there are no views to update.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Requested after raising the flag so the rebind finds work.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that guards its writes.
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        // Maps ids to slots 1 to 3, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.img_selected, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }
}
