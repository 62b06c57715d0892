/*
 * Binds the limited-select item layout to LimitedSelectBinding's fields. mapBindings fills a
 * four-slot array with the ConstraintLayout root in slot 0 and img_icon, tv_title and img_selected
 * in slots 1 to 3. Those three views go up to the base class. Nothing else is bound, so the only
 * state is a dirty flag that is raised at construction and by invalidateAll and cleared by
 * executeBindings.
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

public class LimitedSelectItemBinding extends LimitedSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Initial -1 makes hasPendingBindings true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public LimitedSelectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are the root plus the three mapped ids; the count must exceed the largest
        // index in sViewsWithIds (3).
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LimitedSelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is slot 1 img_icon to icon, slot 3 img_selected to selectedIcon, slot 2
        // tv_title to titleText.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root layout.
        this.rootLayout.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // With no bound expressions, a rebind only clears the flag, under the lock.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Schedules a rebind that calls executeBindings.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: the flag is 1 after construction, so this returns true until the first
            // executeBindings sets it to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        // Keys are view ids and values are array slots; each slot must be unique and below the
        // count 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.img_selected, 3);
    }
}
