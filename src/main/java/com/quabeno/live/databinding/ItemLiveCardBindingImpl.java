/*
 * Builds the concrete binding for the live card item. The static table gives eighteen view ids
 * their slots, mapBindings fills a nineteen-slot array from the root's tree, and the private
 * constructor casts the slots into the parent's fields. No variables are bound, so setVariable and
 * onFieldChange always decline. The dirty flag only tracks the pending first pass, which
 * invalidateAll schedules and executeBindings clears.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class ItemLiveCardBindingImpl extends ItemLiveCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 18 in this table's order, not in field order. For example,
        // R.id.tiger is slot 1 and R.id.tv_start is slot 18. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tiger, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_girls, 3);
        sViewsWithIds.put(R.id.v_cl_card_top, 4);
        sViewsWithIds.put(R.id.v_cl_card_bottom, 5);
        sViewsWithIds.put(R.id.cl_heart_card, 6);
        sViewsWithIds.put(R.id.heart_card_1, 7);
        sViewsWithIds.put(R.id.heart_card_2, 8);
        sViewsWithIds.put(R.id.heart_card_3, 9);
        sViewsWithIds.put(R.id.img_video_1, 10);
        sViewsWithIds.put(R.id.img_video_2, 11);
        sViewsWithIds.put(R.id.img_video_3, 12);
        sViewsWithIds.put(R.id.cl_parent, 13);
        sViewsWithIds.put(R.id.texture_full, 14);
        sViewsWithIds.put(R.id.img_head, 15);
        sViewsWithIds.put(R.id.ll_live, 16);
        sViewsWithIds.put(R.id.svg_live, 17);
        sViewsWithIds.put(R.id.tv_start, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set at first. The constructor narrows it to 0x1, and executeBindings resets it
     * to 0, which is the only value at which hasPendingBindings returns false.
     */
    private long dirtyFlags = -1L;

    public ItemLiveCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 is 18 mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemLiveCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // bindings[13] (R.id.cl_parent) is the second argument, parentCard. bindings[1]
        // (R.id.tiger) is the thirteenth, tigerView. bindings[5] is cardBottom and bindings[4] is
        // cardTop.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (com.quabeno.live.widget.HeartbeatCardView) bindings[7]
            , (com.quabeno.live.widget.HeartbeatCardView) bindings[8]
            , (com.quabeno.live.widget.HeartbeatCardView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[17]
            , (android.view.TextureView) bindings[14]
            , (com.quabeno.live.widget.tiger.TigerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping has used it. The binding itself is stored on
        // the root by setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so a binding pass is pending from the
        // moment of construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The flag is set under the lock before the rebind request, so a pass scheduled by this
        // call sees the flag as nonzero.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding that no observed field change needs a rebind. This
        // holds because the layout observes nothing.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false reports that no variable id is accepted, so any setVariable call on this
        // binding is a no-op.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flag is read and reset under the same lock that invalidateAll takes. An
            // invalidation that arrives after this point sets the flag again and requests another
            // pass.
            this.dirtyFlags = 0;
        }
        // no bound variables; only the dirty flags are cleared
    }
}
