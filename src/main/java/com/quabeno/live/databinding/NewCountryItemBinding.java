/*
 * Binds the new-country item layout to NewCountryBinding's fields. mapBindings fills four slots:
 * the ConstraintLayout root, then img_view_bg, img_country and tv_country. The constructor
 * forwards those three views. With nothing data-bound, the state is only a dirty flag that
 * construction and invalidateAll raise and executeBindings resets.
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

public class NewCountryItemBinding extends NewCountryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 marks the binding as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public NewCountryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root and three ids; the count must exceed the top slot, 3.
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NewCountryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Alphabetical by id: img_country (slot 2) to countryIcon, img_view_bg (1) to
        // backgroundView, which is cast only to View, and tv_country (3) to countryText.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (View) bindings[1]
                , (TextView) bindings[3]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tag the root held for mapping.
        this.rootLayout.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every id, since the layout has no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is reset under the lock, which makes this pass complete the pending work.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Runs after the flag is set so the scheduled pass sees it.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: 1 after construction gives true; 0 after executeBindings gives false.
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        // Each id gets a unique slot from 1 to 3; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_view_bg, 1);
        sViewsWithIds.put(R.id.img_country, 2);
        sViewsWithIds.put(R.id.tv_country, 3);
    }
}
