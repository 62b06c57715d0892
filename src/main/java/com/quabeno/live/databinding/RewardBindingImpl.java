/*
 * Concrete binding that locates six id'd views under a root, passes them to RewardBinding and
 * keeps the root ConstraintLayout privately. It binds no data: invalidateAll() in the constructor
 * sets one dirty bit and schedules executeBindings(), which clears it, so hasPendingBindings()
 * reports true only until that first pass.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public class RewardBindingImpl extends RewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The constructor casts by these slot numbers; for example, R.id.iv_anim at slot 6 is cast to
     * SVGAImageView and becomes animView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_reward, 3);
        sViewsWithIds.put(R.id.tv_reward, 4);
        sViewsWithIds.put(R.id.btn_action, 5);
        sViewsWithIds.put(R.id.iv_anim, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll() narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    public RewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and ids 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows RewardBinding's parameters, so the slots are read as 5, 6, 2, 1,
        // 3, 4.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (SVGAImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view and the root tag are in place, so the scheduled pass sees a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the only dirty bit under the lock, then calls requestRebind().
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
     * Every variable id is refused with false; this binding stores none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing is bound here; only the dirty flags are reset
    }
}
