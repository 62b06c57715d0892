/*
 * Binds the free-call layout by collecting sixteen id-tagged views and the root ConstraintLayout
 * into a 17-slot array with mapBindings, then casting and passing them to FreeCallBinding in its
 * parameter order. The private constructor tags the root with this binding and calls
 * invalidateAll. The lock-guarded dirtyFlags long is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it. No variables or observable fields
 * are bound.
 */
package com.quabeno.live.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class FreeCallBindingImpl extends FreeCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slots run from 1 to 16, and slot 0 is the root. mute_button (15) and swap_button (16)
        // are the last entries and also the last constructor arguments.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.card_small, 1);
        viewsWithIds.put(R.id.texture_small, 2);
        viewsWithIds.put(R.id.tv_name, 3);
        viewsWithIds.put(R.id.img_location, 4);
        viewsWithIds.put(R.id.tv_location, 5);
        viewsWithIds.put(R.id.img_header, 6);
        viewsWithIds.put(R.id.img_switch_camera, 7);
        viewsWithIds.put(R.id.tv_switch_camera, 8);
        viewsWithIds.put(R.id.img_decline, 9);
        viewsWithIds.put(R.id.tv_decline, 10);
        viewsWithIds.put(R.id.svg_free, 11);
        viewsWithIds.put(R.id.tv_free_time, 12);
        viewsWithIds.put(R.id.tv_time, 13);
        viewsWithIds.put(R.id.btn_gift, 14);
        viewsWithIds.put(R.id.mute_button, 15);
        viewsWithIds.put(R.id.swap_button, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // all bits set until the first binding pass
    private long dirtyFlags = -1L;

    public FreeCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is one more than the highest slot, 16. A new id at slot 17 needs this count
        // raised to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    private FreeCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FreeCallBinding's parameter order. For example, bindings[14] (btn_gift)
        // goes first as an ImageView, bindings[1] (card_small) goes second as a CardView, and
        // bindings[15] and bindings[16] close the list as muteButton and swapButton. A layout view
        // of another type throws ClassCastException at its cast.
        super(bindingComponent, root, 0
            , (ImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (ImageView) bindings[9]
            , (CircleImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (SVGAImageView) bindings[11]
            , (TextureView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[13], (TextView) bindings[15], (TextView) bindings[16]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag is passed the constructor's View parameter, which
        // shadows the field, and records this binding on that root view.
        this.root.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1L with 0x1. Both values are nonzero, so both count as
                // pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only a value of exactly zero, left by executeBindings, means nothing is pending.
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
