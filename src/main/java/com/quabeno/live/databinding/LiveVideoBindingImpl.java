/*
 * Binds a live video call layout to IncludeVideoCallingBinding. mapBindings fills a 36-slot array
 * with the root ConstraintLayout and thirty-five id-tagged views, and the private constructor
 * casts each slot and passes the views to the base constructor in that class's parameter order.
 * The views include message, gift, beauty and kick-out buttons, a small TextureView preview, a
 * message list, an overlay view, recharge and timer labels, and two SVGA animation views. After
 * tagging the root, the constructor calls invalidateAll. A single lock-guarded dirtyFlags long
 * tracks pending passes, and no variables or observable fields are bound.
 */
package com.quabeno.live.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;
import com.quabeno.live.widget.MarqueeTextView;
import com.quabeno.live.zego.ui.OverLayerTopView;
import com.cloud.im.ui.widget.IMSVGAImageView;
import com.cloud.im.ui.widget.livevideo.IMLiveVideoList;
import com.opensource.svgaplayer.SVGAImageView;

public class LiveVideoBindingImpl extends IncludeVideoCallingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slots run from 1 (card_small) to 35 (live_beauty_tips), and slot 0 is the root. Slot
        // numbers follow the order of this table, not the order of the constructor arguments.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.card_small, 1);
        viewsWithIds.put(R.id.texture_small, 2);
        viewsWithIds.put(R.id.tv_all_time, 3);
        viewsWithIds.put(R.id.cl_def_card, 4);
        viewsWithIds.put(R.id.tv_name, 5);
        viewsWithIds.put(R.id.img_location, 6);
        viewsWithIds.put(R.id.tv_location, 7);
        viewsWithIds.put(R.id.img_header, 8);
        viewsWithIds.put(R.id.cl_live_time, 9);
        viewsWithIds.put(R.id.svg_live_time, 10);
        viewsWithIds.put(R.id.tv_live_time, 11);
        viewsWithIds.put(R.id.img_switch_camera, 12);
        viewsWithIds.put(R.id.img_decline, 13);
        viewsWithIds.put(R.id.btn_message, 14);
        viewsWithIds.put(R.id.btn_vip, 15);
        viewsWithIds.put(R.id.btn_gift, 16);
        viewsWithIds.put(R.id.btn_quick_msg, 17);
        viewsWithIds.put(R.id.btn_request_gift, 18);
        viewsWithIds.put(R.id.btn_beauty, 19);
        viewsWithIds.put(R.id.btn_send_gift, 20);
        viewsWithIds.put(R.id.btn_live_float, 21);
        viewsWithIds.put(R.id.btn_kick_out, 22);
        viewsWithIds.put(R.id.msgList, 23);
        viewsWithIds.put(R.id.cl_recharge, 24);
        viewsWithIds.put(R.id.progress, 25);
        viewsWithIds.put(R.id.svg_recharge_free, 26);
        viewsWithIds.put(R.id.tv_recharge_content, 27);
        viewsWithIds.put(R.id.v_line_recharge, 28);
        viewsWithIds.put(R.id.tv_live_recharge_time, 29);
        viewsWithIds.put(R.id.tv_recharge, 30);
        viewsWithIds.put(R.id.tv_live_keep_face, 31);
        viewsWithIds.put(R.id.tv_live_waiting_user, 32);
        viewsWithIds.put(R.id.over_layer_view, 33);
        viewsWithIds.put(R.id.tv_no_face_detect, 34);
        viewsWithIds.put(R.id.live_beauty_tips, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // all bits set until the first binding pass
    private long dirtyFlags = -1L;

    public LiveVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 36 has to exceed the highest slot, 35. Adding tv_no_face_detect-style entries beyond
        // 35 without raising it leaves their slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, includes, viewsWithIds));
    }
    private LiveVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the layout's view types, not the id prefixes. cl_def_card (slot 4) is cast
        // to ConstraintLayout, but cl_recharge (slot 24) is cast to CardView and live_beauty_tips
        // (slot 35) to LinearLayout. The argument list opens with nine ImageView buttons, starting
        // with btn_beauty (slot 19), and ends with v_line_recharge (slot 28) as a plain View. A
        // layout view whose type differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[19]
            , (ImageView) bindings[16]
            , (ImageView) bindings[22]
            , (ImageView) bindings[21]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[20]
            , (ImageView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (ImageView) bindings[13]
            , (CircleImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[35]
            , (IMLiveVideoList) bindings[23]
            , (OverLayerTopView) bindings[33]
            , (ProgressBar) bindings[25]
            , (IMSVGAImageView) bindings[10]
            , (SVGAImageView) bindings[26]
            , (TextureView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[31]
            , (TextView) bindings[29]
            , (TextView) bindings[11]
            , (TextView) bindings[32]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[34]
            , (TextView) bindings[30]
            , (MarqueeTextView) bindings[27]
            , (View) bindings[28]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag then uses the constructor's View parameter, which
        // shadows the field, to record this binding on the root.
        this.root.setTag(null);
        setRootTag(root);
        // Leaves a pass pending, so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones -1L with the single bit 0x1. Both values are
                // nonzero.
                dirtyFlags = 0x1L;
        }
        // Called after the synchronized block ends, so the flag is set before the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. Only the reset in executeBindings makes this
            // return false.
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
