/*
 * Binds a large live room layout that has no binding expressions. The constructor finds the root
 * and 48 views with ids in one pass, passes the views to the parent binding's constructor and tags
 * the root. After that, the dirty-flag methods only track whether a pass is pending:
 * executeBindings() clears the flag and writes nothing to the views. Variables and observed fields
 * are always rejected. Construction marks the binding dirty and requests a rebind, and the data
 * binding framework later runs executeBindings().
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quabeno.live.R;
import com.quabeno.live.widget.NestRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;

public class LiveRoomBinding5 extends AbstractLiveRoomBinding {

    /**
     * Null because no included layouts are mapped, so mapBindings() fills slots only from
     * sViewsWithIds and the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so
     * numbering starts at 1. Adding an id needs a new unused slot and a larger count in the public
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;

    /**
     * Any nonzero value means a pass is pending; only executeBindings() sets it back to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.video_layout, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.video_call, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.ll_voice, 8);
        sViewsWithIds.put(R.id.img_svg_voice, 9);
        sViewsWithIds.put(R.id.svg_voice, 10);
        sViewsWithIds.put(R.id.tv_voice_time, 11);
        sViewsWithIds.put(R.id.svg_live, 12);
        sViewsWithIds.put(R.id.dot_container, 13);
        sViewsWithIds.put(R.id.cl_content_view, 14);
        sViewsWithIds.put(R.id.user_info, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(R.id.tv_state, 17);
        sViewsWithIds.put(R.id.img_country, 18);
        sViewsWithIds.put(R.id.tv_location, 19);
        sViewsWithIds.put(R.id.cons_gift, 20);
        sViewsWithIds.put(R.id.tv_gift, 21);
        sViewsWithIds.put(R.id.tv_gift_click, 22);
        sViewsWithIds.put(R.id.gift_recycler, 23);
        sViewsWithIds.put(R.id.cl_score, 24);
        sViewsWithIds.put(R.id.tv_score, 25);
        sViewsWithIds.put(R.id.score_recycler, 26);
        sViewsWithIds.put(R.id.cl_i_want, 27);
        sViewsWithIds.put(R.id.tv_i_want, 28);
        sViewsWithIds.put(R.id.tv_i_want_title, 29);
        sViewsWithIds.put(R.id.cl_about_me, 30);
        sViewsWithIds.put(R.id.tv_about_me, 31);
        sViewsWithIds.put(R.id.tv_about_me_title, 32);
        sViewsWithIds.put(R.id.recycler_layout, 33);
        sViewsWithIds.put(R.id.recycler, 34);
        sViewsWithIds.put(R.id.view_line, 35);
        sViewsWithIds.put(R.id.ad_layout, 36);
        sViewsWithIds.put(R.id.img_copy, 37);
        sViewsWithIds.put(R.id.img_like, 38);
        sViewsWithIds.put(R.id.svg_like, 39);
        sViewsWithIds.put(R.id.like_count, 40);
        sViewsWithIds.put(R.id.img_back, 41);
        sViewsWithIds.put(R.id.img_setting, 42);
        sViewsWithIds.put(R.id.ll_bottom_table, 43);
        sViewsWithIds.put(R.id.img_gift, 44);
        sViewsWithIds.put(R.id.img_voice, 45);
        sViewsWithIds.put(R.id.img_video, 46);
        sViewsWithIds.put(R.id.cl_hi, 47);
        sViewsWithIds.put(R.id.img_hi, 48);
    }

    public LiveRoomBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the array length: slot 0 for the root plus slots 1 to 48 from sViewsWithIds. It
        // must be at least the highest slot plus one, which here is 48 (R.id.img_hi) + 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    private LiveRoomBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not the slot order. The first is slot
        // 36 (R.id.ad_layout, cast to FrameLayout) and the second is slot 30 (R.id.cl_about_me).
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException; for example, slot 46 is cast to SVGAImageView, so that view must be
        // one.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[36]
                , (ConstraintLayout) bindings[30]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[47]
                , (ConstraintLayout) bindings[27]
                , (ConstraintLayout) bindings[24]
                , (ConstraintLayout) bindings[20]
                , (LinearLayout) bindings[13]
                , (RecyclerView) bindings[23]
                , (ImageView) bindings[41]
                , (ImageView) bindings[37]
                , (ImageView) bindings[18]
                , (ImageView) bindings[44]
                , (ImageView) bindings[48]
                , (ImageView) bindings[38]
                , (ImageView) bindings[42]
                , (ImageView) bindings[9]
                , (SVGAImageView) bindings[46]
                , (ImageView) bindings[45]
                , (TextView) bindings[40]
                , (LinearLayout) bindings[43]
                , (ConstraintLayout) bindings[8]
                , (ProgressBar) bindings[5]
                , (RecyclerView) bindings[34]
                , (RelativeLayout) bindings[33]
                , (NestRecyclerView) bindings[7]
                , (RecyclerView) bindings[26]
                , (NestedScrollView) bindings[1]
                , (SVGAImageView) bindings[39]
                , (SVGAImageView) bindings[12]
                , (SVGAImageView) bindings[10]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[19]
                , (TextView) bindings[16]
                , (TextView) bindings[25]
                , (TextView) bindings[17]
                , (TextView) bindings[11]
                , (ConstraintLayout) bindings[15]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (VideoView) bindings[4]
                , (View) bindings[35]
                , (ViewPager) bindings[2]
        );
        // Slot 0 is the root view itself, which this subclass keeps in its own field.
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the plain tag the layout gave the root. setRootTag() then links this binding to
        // the root view so it can later be looked up from that view.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Calling invalidateAll() at construction leaves the binding dirty, so the first pass runs.
        invalidateAll();
    }

    /**
     * Marks all bindings as dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit this binding uses; what matters is only that it is nonzero.
            mDirtyFlags = 1;
        }
        // The flag is set under the lock before requestRebind(), so a pass started by requestRebind() sees it.
        requestRebind();
    }

    /**
     * @return true if the UI may need to refresh due to state changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 makes this return true until executeBindings() has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false, so an observed field change never marks this binding dirty. With a field count
     * of 0, nothing is registered that would call this.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, telling callers that the layout has no variable by that id; the
     * value is not stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Clears the dirty flags; this layout has no binding expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and reset share one lock, so a invalidateAll() racing with a pass stays pending and is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
