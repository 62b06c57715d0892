/*
 * Maps a sign-in reward dialog layout onto SignInRewardDialogBinding and tracks a dirty-flag word
 * for the data-binding framework. mapBindings walks the root into a 16-slot array, with slot 0 for
 * the root FrameLayout and slots 1 to 15 placed by sViewsWithIds. The private constructor casts
 * each slot, in the superclass parameter order, to its widget type, including three EasyFlipView
 * and one SVGAImageView, then tags the root and schedules a first rebind. With no variables or
 * observed fields, a rebind only clears the flags.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class SigninRewardDialogBindingImpl extends SignInRewardDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with a slot that the private constructor must read with the right
        // cast. For example, R.id.svg_free goes to slot 1, and bindings[1] is cast to
        // SVGAImageView and passed as the last argument. R.id.signin_reward_close_iv goes to slot
        // 15 and is cast to ImageView as the fourth argument.
        sViewsWithIds.put(R.id.svg_free, 1);
        sViewsWithIds.put(R.id.signin_reward_layout, 2);
        sViewsWithIds.put(R.id.reward_flipView_one, 3);
        sViewsWithIds.put(R.id.signin_reward_dia_one_iv, 4);
        sViewsWithIds.put(R.id.signin_reward_dia_one_tv, 5);
        sViewsWithIds.put(R.id.signin_reward_one_for_iv, 6);
        sViewsWithIds.put(R.id.reward_flipView_two, 7);
        sViewsWithIds.put(R.id.signin_reward_dia_two_iv, 8);
        sViewsWithIds.put(R.id.signin_reward_dia_two_tv, 9);
        sViewsWithIds.put(R.id.signin_reward_two_for_iv, 10);
        sViewsWithIds.put(R.id.reward_flipView_three, 11);
        sViewsWithIds.put(R.id.signin_reward_dia_three_iv, 12);
        sViewsWithIds.put(R.id.signin_reward_dia_three_tv, 13);
        sViewsWithIds.put(R.id.signin_reward_three_for_iv, 14);
        sViewsWithIds.put(R.id.signin_reward_close_iv, 15);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * All bits set, so the binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public SigninRewardDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at slot 0 plus fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SigninRewardDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order rather than slot order. The three
        // EasyFlipView slots come first as 3, 11 and 7, so if a slot number or the superclass
        // signature changes, the matching position here must change too.
        super(bindingComponent, root, 0
            , (com.quabeno.live.widget.EasyFlipView) bindings[3]
            , (com.quabeno.live.widget.EasyFlipView) bindings[11]
            , (com.quabeno.live.widget.EasyFlipView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[1]
            );
        // Slot 0 is the root FrameLayout, kept locally because the superclass is given no root
        // argument.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to root.
        // invalidateAll runs only after every field is assigned.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same monitor guards mDirtyFlags in hasPendingBindings and executeBindings;
        // requestRebind is called after leaving it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variableId is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock; afterwards hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
