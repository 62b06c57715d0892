/*
 * Binds a 22-slot layout with a FrameLayout root that holds one included layout, and exposes its
 * views through MainConversationBinding. mapBindings fills the slots from sIncludes and
 * sViewsWithIds. The private constructor passes slots 2 to 21 to the superclass and keeps slots 0
 * and 1 as FrameLayouts of its own. Every dirty-state call is forwarded to includeRecommend:
 * invalidateAll invalidates it, hasPendingBindings asks it, and executeBindings runs it. The outer
 * and inner bindings therefore refresh together.
 */
package com.quabeno.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class ConversationPageBinding extends MainConversationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view in slot 1, and its binding, inflated from
        // include_im_recommend, fills slot 2; the constructor casts that slot to
        // RecommendTitleBinding.
        sIncludes.setIncludes(1, new String[]{"include_im_recommend"},
            new int[]{2},
            new int[]{com.quabeno.live.R.layout.include_im_recommend});
        // Ids fill slots 3 to 21, and together with slots 0 to 2 they use all 22 slots that
        // IncludedLayouts and mapBindings are sized for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.touchBlockView4Recommend, 4);
        sViewsWithIds.put(R.id.notify_layout, 5);
        sViewsWithIds.put(R.id.notify_content, 6);
        sViewsWithIds.put(R.id.alert, 7);
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(R.id.touchBlockView4Notify, 9);
        sViewsWithIds.put(R.id.convList, 10);
        sViewsWithIds.put(R.id.rank, 11);
        sViewsWithIds.put(R.id.img_go_bg, 12);
        sViewsWithIds.put(R.id.cons_go_video_btn, 13);
        sViewsWithIds.put(R.id.img_view, 14);
        sViewsWithIds.put(R.id.tv_content, 15);
        sViewsWithIds.put(R.id.cons_money, 16);
        sViewsWithIds.put(R.id.tv_money_start, 17);
        sViewsWithIds.put(R.id.img_icon, 18);
        sViewsWithIds.put(R.id.rl_quick_call, 19);
        sViewsWithIds.put(R.id.img_call, 20);
        sViewsWithIds.put(R.id.touchBlockView, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ConversationPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 must stay one above the highest slot, 21 (touchBlockView); adding an id needs a
        // larger size here and in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ConversationPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local-field count passed is 1. Several slots reach fields under other names: alert
        // (7) becomes alertImage, touchBlockView4Notify (9) touchBlockNotify,
        // touchBlockView4Recommend (4) touchBlockRecommend, cons_go_video_btn (13) goVideoButton,
        // and tv_content (15) contentText, cast to ConstraintLayout. A layout view of another type
        // fails its cast here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.cloud.im.ui.widget.conversion.IMConversationList) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (com.quabeno.live.databinding.RecommendTitleBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the FrameLayout that contains the include; like slot 0 it stays in this class,
        // and its tag is cleared after lookup.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll reaches includeRecommend, which the superclass constructor has already
        // assigned by this point, so the call does not see null.
        invalidateAll();
    }

    /**
     * @return true if the binding has not yet been completely bound and false if it has.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flag is checked first; when it is clear, the included binding can
            // still make the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeRecommend.hasPendingBindings()) {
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
            // Any nonzero value keeps hasPendingBindings true until executeBindings zeroes it.
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so one call here marks both dirty before the
        // single requestRebind.
        includeRecommend.invalidateAll();
        requestRebind();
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flag is reset before executeBindingsOn, so an invalidateAll that arrives while
            // the included binding runs stays pending.
            mDirtyFlags = 0;
        }
        // Only the included binding has work; this layout has no expressions of its own.
        executeBindingsOn(includeRecommend);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
