/*
 * Binds a profile screen rooted in a ConstraintLayout, finding twenty-three child views by id,
 * among them two SVGAImageView animations, two ProgressBars and a CircleImageView avatar, and
 * handing them to BaseLiveProfileBinding. The static table gives each id a slot, mapBindings fills
 * a twenty-four-slot array from the root, and the private constructor casts each slot to the type
 * its base parameter needs. One dirty-flag word under the instance lock records a pending rebind;
 * since no variables or observed fields exist, running the bindings only resets that word.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public class LiveProfileBinding extends BaseLiveProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids video through loading_progress take slots 1 to 23 in table order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video, 1);
        sViewsWithIds.put(R.id.iv_place, 2);
        sViewsWithIds.put(R.id.lock_view, 3);
        sViewsWithIds.put(R.id.blur, 4);
        sViewsWithIds.put(R.id.iv_lock, 5);
        sViewsWithIds.put(R.id.status_bar_view, 6);
        sViewsWithIds.put(R.id.tv_online, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.rl_avatar, 9);
        sViewsWithIds.put(R.id.iv_avatar, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.iv_country, 12);
        sViewsWithIds.put(R.id.tv_country, 13);
        sViewsWithIds.put(R.id.img_like, 14);
        sViewsWithIds.put(R.id.svg_like, 15);
        sViewsWithIds.put(R.id.img_hi, 16);
        sViewsWithIds.put(R.id.svg_hi, 17);
        sViewsWithIds.put(R.id.progress, 18);
        sViewsWithIds.put(R.id.video_call, 19);
        sViewsWithIds.put(R.id.tv_chat, 20);
        sViewsWithIds.put(R.id.tv_price, 21);
        sViewsWithIds.put(R.id.iv_pause, 22);
        sViewsWithIds.put(R.id.loading_progress, 23);
    }

    public LiveProfileBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // 24 slots: 23 ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private LiveProfileBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Arguments follow the base parameter order: slot 8 (back) leads, slot 10 (iv_avatar) is
        // cast to CircleImageView, and slots 3 and 1 (lock_view, video) are both FrameLayouts.
        super(bindingComponent, root, 0

                , (ImageView) bindings[8]
                , (ImageView) bindings[4]
                , (ImageView) bindings[16]
                , (ImageView) bindings[14]
                , (com.quabeno.live.widget.CircleImageView) bindings[10]
                , (ImageView) bindings[12]
                , (ImageView) bindings[5]
                , (ImageView) bindings[22]
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[23]
                , (FrameLayout) bindings[3]
                , (ProgressBar) bindings[18]
                , (RelativeLayout) bindings[9]
                , (View) bindings[6]
                , (SVGAImageView) bindings[17]
                , (SVGAImageView) bindings[15]
                , (TextView) bindings[20]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[21]
                , (FrameLayout) bindings[1]
                , (LinearLayout) bindings[19]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag now that mapBindings has read the view tree.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is from construction or invalidateAll until
     * executeBindings clears the word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Declares no variables, so it reports every variable id as not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step so an invalidateAll racing this pass is not
     * lost; no view is updated here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
