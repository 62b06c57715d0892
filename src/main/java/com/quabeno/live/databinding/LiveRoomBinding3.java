/*
 * Binds a 37-slot layout with a ConstraintLayout root that includes two further layouts, and hands
 * its views to LiveRoomBinding2. The public constructor has mapBindings fill the slots from
 * sIncludes and sViewsWithIds. The private constructor passes slots 1 to 36 up and keeps slot 0.
 * invalidateAll, hasPendingBindings and executeBindings first act on this binding's own flag, then
 * on the inherited includedHeader and includedFooter bindings, so all three are refreshed
 * together.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class LiveRoomBinding3 extends LiveRoomBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(37);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes sit directly in the root (slot 0). The popup_room_call binding fills slot
        // 1 and the include_native_music binding slot 2; the constructor casts them to
        // UserCardBindingBase and MusicPlayerBinding.
        sIncludes.setIncludes(0, new String[]{"popup_room_call", "include_native_music"},
            new int[]{1, 2},
            new int[]{com.quabeno.live.R.layout.popup_room_call, com.quabeno.live.R.layout.include_native_music});
        // Ids fill slots 3 to 36, and with slots 0 to 2 they use all 37 slots that IncludedLayouts
        // and mapBindings are sized for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_user, 3);
        sViewsWithIds.put(R.id.bg_header, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.cl_topic, 6);
        sViewsWithIds.put(R.id.img_location, 7);
        sViewsWithIds.put(R.id.tv_topic, 8);
        sViewsWithIds.put(R.id.img_like, 9);
        sViewsWithIds.put(R.id.svg_like, 10);
        sViewsWithIds.put(R.id.svg_sound_monitor_small, 11);
        sViewsWithIds.put(R.id.img_header, 12);
        sViewsWithIds.put(R.id.svg_emoji_small, 13);
        sViewsWithIds.put(R.id.rv_online, 14);
        sViewsWithIds.put(R.id.img_total_bg, 15);
        sViewsWithIds.put(R.id.tv_total_count, 16);
        sViewsWithIds.put(R.id.img_close, 17);
        sViewsWithIds.put(R.id.img_edit, 18);
        sViewsWithIds.put(R.id.tv_gift, 19);
        sViewsWithIds.put(R.id.cl_time, 20);
        sViewsWithIds.put(R.id.tv_time, 21);
        sViewsWithIds.put(R.id.img_add_time, 22);
        sViewsWithIds.put(R.id.tv_contributions, 23);
        sViewsWithIds.put(R.id.svg_sound_monitor, 24);
        sViewsWithIds.put(R.id.img_master, 25);
        sViewsWithIds.put(R.id.img_master_icon, 26);
        sViewsWithIds.put(R.id.svg_emoji, 27);
        sViewsWithIds.put(R.id.rv_seat, 28);
        sViewsWithIds.put(R.id.msgList, 29);
        sViewsWithIds.put(R.id.commonGift, 30);
        sViewsWithIds.put(R.id.globalGift, 31);
        sViewsWithIds.put(R.id.blockView, 32);
        sViewsWithIds.put(R.id.inputView, 33);
        sViewsWithIds.put(R.id.emojiPanel, 34);
        sViewsWithIds.put(R.id.giftPanel, 35);
        sViewsWithIds.put(R.id.bigGift, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LiveRoomBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is one past slot 36 (bigGift), the highest slot; a new id needs a larger size here
        // and in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private LiveRoomBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot from 1 to 36 appears exactly once below. The order follows the superclass
        // parameters, not the slots: the first argument is bg_header (4) and the second bigGift
        // (36). The local-field count passed is 2, and a view whose layout type differs from its
        // cast fails here.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[36]
            , (android.view.View) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[30]
            , (com.cloud.im.ui.widget.liveinput.IMLiveEmojiPanel) bindings[34]
            , (com.cloud.im.ui.widget.liveinput.IMLiveGiftPanel) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            // closeButton is img_close, shareButton (the owner's edit) img_edit, moreButton img_add_time.
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (com.quabeno.live.widget.CircleImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.quabeno.live.widget.CircleImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (com.quabeno.live.databinding.UserCardBindingBase) bindings[1]
            , (com.quabeno.live.databinding.MusicPlayerBinding) bindings[2]
            , (com.cloud.im.ui.widget.liveinput.IMLiveInputView) bindings[33]
            , (com.cloud.im.ui.widget.livemsg.IMLiveMsgList) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[27]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[13]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[10]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[24]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapBindings has found it, and setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll is the last step, once mboundView0 and the root tag are in place.
        invalidateAll();
    }

    /**
     * @return true if the binding has not yet been completely bound and false if it has.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flag is checked first; if it is clear, either included binding
            // can still make the result true, header before footer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty until executeBindings runs.
            mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated before requestRebind, so the rebind that follows
        // runs all three.
        includedHeader.invalidateAll();
        includedFooter.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, since no field is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every variableId returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flag is cleared before the included bindings run, so an invalidateAll that comes
            // in during them keeps this binding pending.
            mDirtyFlags = 0;
        }
        // includedHeader runs before includedFooter; this layout has no expressions of its own to
        // apply.
        executeBindingsOn(includedHeader);
        executeBindingsOn(includedFooter);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
