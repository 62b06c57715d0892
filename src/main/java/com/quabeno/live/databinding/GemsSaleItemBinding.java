/*
 * Binds the gems sale item layout. mapBindings walks the root view tree into a nine-slot array:
 * slot 0 holds the ConstraintLayout root and slots 1 to 8 hold the views listed in sViewsWithIds.
 * The private constructor then hands those eight views to StatusInfoBinding. No variables or
 * observable fields are bound, so one dirty flag is the only state: construction and invalidateAll
 * raise it, executeBindings lowers it, and hasPendingBindings reports it.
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

public class GemsSaleItemBinding extends StatusInfoBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the moment it
     * exists.
     */
    private long mDirtyFlags = -1L;

    public GemsSaleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must be one more than the highest slot in sViewsWithIds (8); a smaller count
        // leaves slot 8 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GemsSaleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in alphabetical order of their ids, not slot order: slot 1 (img_bg), 8
        // (img_bottom), 3 (img_status), then text slots 4, 6, 5, 7, 2. Reordering them swaps views
        // or fails a cast.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[8], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping before setRootTag records this binding on
        // the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the 0 local fields given to the superclass, so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is reset under the lock so an invalidateAll on another thread is not lost;
            // with no expressions, clearing it is all a rebind does.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Requested after the flag is raised, so the scheduled pass finds pending work.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        // Maps each view id to its slot in the mapBindings array; a view whose id is missing here
        // is not stored.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.img_status, 3);
        sViewsWithIds.put(R.id.tv_gems_count, 4);
        sViewsWithIds.put(R.id.tv_save, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.tv_sold, 7);
        sViewsWithIds.put(R.id.img_bottom, 8);
    }
}
