/*
 * Creates an AuthEstimateBinding over an inflated layout. mapBindings gathers the root and 22
 * views by id into a 23-slot array, and the private constructor casts each slot and hands it to
 * the parent. The layout binds no variables and watches no fields, so mDirtyFlags only marks
 * whether a binding pass is pending: invalidateAll sets it and executeBindings clears it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;

public class ReviewDetailBindingImpl extends AuthEstimateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 22, with slot 0 kept for the root, which is why mapBindings
        // is called with size 23. For example, R.id.rate_0 to R.id.rate_4 take slots 12 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_line_1, 1);
        sViewsWithIds.put(R.id.v_bg, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.img_header, 4);
        sViewsWithIds.put(R.id.cl_name, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.img_location, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.view_line2, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.ll_star, 11);
        sViewsWithIds.put(R.id.rate_0, 12);
        sViewsWithIds.put(R.id.rate_1, 13);
        sViewsWithIds.put(R.id.rate_2, 14);
        sViewsWithIds.put(R.id.rate_3, 15);
        sViewsWithIds.put(R.id.rate_4, 16);
        sViewsWithIds.put(R.id.recycler, 17);
        sViewsWithIds.put(R.id.rl_edit, 18);
        sViewsWithIds.put(R.id.img_edit, 19);
        sViewsWithIds.put(R.id.tv_edit_count, 20);
        sViewsWithIds.put(R.id.view_line3, 21);
        sViewsWithIds.put(R.id.tv_ok, 22);
    }

    @NonNull
    private final ConstraintLayout root;

    private long mDirtyFlags = -1L;

    public ReviewDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ReviewDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's order rather than slot order, and each cast
        // must match the view type at that id. For example, slot 4 (R.id.img_header) is cast to
        // CircleImageView, slots 12 to 16 to LinearLayout, and slot 18 (R.id.rl_edit) to
        // RelativeLayout.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[5], (ImageView)bindings[3], (ImageView)bindings[19], (CircleImageView)bindings[4], (ImageView)bindings[7], (LinearLayout)bindings[11], (LinearLayout)bindings[12], (LinearLayout)bindings[13], (LinearLayout)bindings[14], (LinearLayout)bindings[15], (LinearLayout)bindings[16], (RecyclerView)bindings[17], (RelativeLayout)bindings[18], (TextView)bindings[20], (TextView)bindings[6], (TextView)bindings[22], (TextView)bindings[8], (TextView)bindings[10], (View)bindings[2], (View)bindings[1], (View)bindings[9], (View)bindings[21]);
        this.root = (ConstraintLayout)bindings[0];
        // Clears the root's tag left over from mapping, then setRootTag links this binding to the
        // root view.
        this.root.setTag((Object)null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules a first pass right away.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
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
        synchronized(this) {
            // Nothing is written to the views. The pass only resets the flag, so
            // hasPendingBindings returns false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
