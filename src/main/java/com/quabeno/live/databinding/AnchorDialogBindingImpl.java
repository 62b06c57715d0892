/*
 * Concrete binding for item_anchor_dialog: it finds the layout's views by id, hands them to
 * AnchorDialogBinding, and tracks a single dirty bit. The public constructor lets mapBindings fill
 * a 10-slot array, with slot 0 for the root and slots 1 to 9 from the id table. The private
 * constructor then casts each slot into place. Because the layout has no variables or observables,
 * a rebind only clears mDirtyFlags, and hasPendingBindings reports whether that has happened yet.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class AnchorDialogBindingImpl extends AnchorDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is left for the root, which is
        // why numbering starts at 1 and why mapBindings below is sized 10 (the root plus nine
        // ids).
        sViewsWithIds.put(R.id.img_bg, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.ll_state, 5);
        sViewsWithIds.put(R.id.img_location, 6);
        sViewsWithIds.put(R.id.tv_nation, 7);
        sViewsWithIds.put(R.id.img_go_bg, 8);
        sViewsWithIds.put(R.id.img_click, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AnchorDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns an array of 10; a slot whose
        // id is absent from the inflated layout stays null and is passed on as null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AnchorDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable fields. The casts reorder slots into the superclass's parameter
        // order: for example, imgClick takes slot 9 (img_click) and videoView takes slot 2. An id
        // whose view has another type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.quabeno.live.widget.FixedTextureVideoView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it to find slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so that DataBindingUtil.getBinding(root) can
        // return it later.
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings is true until the first executeBindings
        // pass.
        invalidateAll();
    }

    // Marks the whole binding dirty.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. With no variables, 0x1 covers the whole binding; the
                // field starts at all ones, and the constructor narrows it to 1 here.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind asks the base class to schedule a later pass that
        // ends in executeBindings.
        requestRebind();
    }

    // True while any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With localFieldCount 0, no observables are registered, so no field change ever triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout declares no variables, so every variableId is reported as not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    // No variables to bind; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the same lock that invalidateAll uses means a racing invalidate is
            // either consumed here or left set for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
