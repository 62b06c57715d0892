/*
 * Binds the calling layout by resolving twelve id-tagged views and the root ConstraintLayout into
 * a 13-slot array with mapBindings, then passing them to CallingBinding in its parameter order.
 * The private constructor also tags the root with this binding and calls invalidateAll. A single
 * lock-guarded dirtyFlags long tracks whether a binding pass is pending. No variables or
 * observable fields are bound.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;
import com.quabeno.live.widget.RippleImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class CallingBindingImpl extends CallingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Ids map to slots 1 through 12, and slot 0 holds the root. v_bg takes slot 1 but is
        // passed last to the base constructor.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.v_bg, 1);
        viewsWithIds.put(R.id.ripple, 2);
        viewsWithIds.put(R.id.img_icon, 3);
        viewsWithIds.put(R.id.svg_connecting, 4);
        viewsWithIds.put(R.id.tv_name, 5);
        viewsWithIds.put(R.id.cl_location, 6);
        viewsWithIds.put(R.id.img_location, 7);
        viewsWithIds.put(R.id.tv_location, 8);
        viewsWithIds.put(R.id.tv_calling, 9);
        viewsWithIds.put(R.id.img_decline, 10);
        viewsWithIds.put(R.id.tv_decline, 11);
        viewsWithIds.put(R.id.tv_price, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // all bits set until the first binding pass
    private long dirtyFlags = -1L;

    public CallingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 must exceed the highest slot, tv_price at 12. Adding an id at slot 13 without
        // raising this count leaves no room for it in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private CallingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order. For example, bindings[4] (svg_connecting) is cast
        // to SVGAImageView and passed sixth, matching the svgConnecting parameter. A mismatched
        // layout view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[10]
            , (CircleImageView) bindings[3]
            , (ImageView) bindings[7]
            , (RippleImageView) bindings[2]
            , (SVGAImageView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (View) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag, given the constructor's View parameter (which shadows
        // the field), then attaches this binding to the root.
        this.root.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags nonzero and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1L with 0x1. Either value is nonzero, so
                // hasPendingBindings answers true.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is requested but executeBindings has not yet run.
            if (dirtyFlags != 0) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
