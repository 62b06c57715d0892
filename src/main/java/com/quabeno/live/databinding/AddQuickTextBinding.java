/*
 * Holds typed references to the views of an inflated quick-text screen, with no data variables to
 * bind. The public constructor has mapBindings gather the root and nine id-marked views into a
 * ten-slot array. The private constructor casts each slot and hands it to AddQuickTextBindingBase.
 * A dirty-flag long, guarded by synchronizing on this instance, records whether a rebind is
 * pending, and construction ends in invalidateAll, so a new binding reports pending work until
 * executeBindings clears it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;

public class AddQuickTextBinding extends AddQuickTextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root, so the nine ids fill slots 1 to 9, and mapBindings puts
        // each view it finds at the index given here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.cl_add, 5);
        sViewsWithIds.put(R.id.add_quick_text, 6);
        sViewsWithIds.put(R.id.img_add_icon, 7);
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.view, 9);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public AddQuickTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at index 0 plus the nine entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AddQuickTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 6 (add_quick_text)
        // goes first as addQuickText, and slot 9 (view) ends up in viewDivider. A cast that
        // doesn't match the view found in a slot throws ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[4]
                , (ImageView) bindings[7]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[3]
                , (View) bindings[9]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping is done, then setRootTag attaches this binding
        // to the root view so it can be looked up from it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock stops this write from interleaving with executeBindings reading and clearing
        // the flag on another thread.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks the base class to schedule executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a rebind is still due.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero local fields, so no field change can require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so every id is refused with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. No view is written because nothing is
        // bound.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
