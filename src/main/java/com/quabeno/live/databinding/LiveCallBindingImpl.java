/*
 * Fills a BodyBinding from a layout with fifteen identified views and keeps one dirty bit.
 * mapBindings walks the tree once into a 16-slot array, with slot 0 holding the outer
 * ConstraintLayout and slots 1 to 15 the ids from the static table. The private constructor casts
 * each slot into the order BodyBinding expects, then clears the root tag and records the binding
 * on the root before invalidating. No variables or observables exist, so the rebinding cycle
 * consists only of invalidateAll setting the flag and executeBindings clearing it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class LiveCallBindingImpl extends BodyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow this table, not the superclass order: img_icon is slot 1, but the first
        // constructor argument is btn_gift from slot 11.
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.img_location, 3);
        sViewsWithIds.put(R.id.tv_location, 4);
        sViewsWithIds.put(R.id.img_switch_camera, 5);
        sViewsWithIds.put(R.id.tv_switch_camera, 6);
        sViewsWithIds.put(R.id.img_decline, 7);
        sViewsWithIds.put(R.id.tv_decline, 8);
        sViewsWithIds.put(R.id.img_speaker, 9);
        sViewsWithIds.put(R.id.tv_speaker, 10);
        sViewsWithIds.put(R.id.btn_gift, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.cl_recharge, 13);
        sViewsWithIds.put(R.id.svg_recharge_free, 14);
        sViewsWithIds.put(R.id.tv_live_recharge, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LiveCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus fifteen ids, and every index in the table must stay below this
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LiveCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // svg_recharge_free in slot 14 is cast to com.opensource.svgaplayer.SVGAImageView, and
        // img_icon in slot 1 to CircleImageView. Five ImageView arguments and seven TextView
        // arguments share types, so reordering them compiles but binds the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (com.quabeno.live.widget.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        // The outer ConstraintLayout from slot 0 is held here; BodyBinding receives only the
        // identified views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        // Runs last, after all fields are assigned, because invalidateAll() reads the dirty flags these
        // methods touch.
        invalidateAll();
    }

    // Marks the whole binding dirty.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts at all ones; this narrows it to bit 0, the only flag used.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, this schedules a later executeBindings pass through the base
        // class.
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
     * Always returns false: localFieldCount is 0, so no observable is watched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables are declared, so any id is refused.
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
            // After this, hasPendingBindings is false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
