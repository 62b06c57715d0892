/*
 * Concrete binding that locates four id'd views under a root and passes them to LuckyPanelBinding,
 * keeping the root ConstraintLayout privately. Nothing is bound from data: construction sets the
 * dirty bit through invalidateAll(), requestRebind() schedules executeBindings(), and that call
 * zeroes the bit, so hasPendingBindings() answers false until the next invalidateAll().
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.ui.adsgetcoin.NineLuckyPanelView;

public class LuckyPanelBindingImpl extends LuckyPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order of this table, not the superclass parameters: lucky_view is
     * slot 3, yet loading_progress at slot 4 is passed before it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_top, 2);
        sViewsWithIds.put(R.id.lucky_view, 3);
        sViewsWithIds.put(R.id.loading_progress, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 makes all bits dirty from field initialization until invalidateAll() sets exactly bit 0.
     */
    private long mDirtyFlags = -1L;
    public LuckyPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus ids 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LuckyPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to NineLuckyPanelView; if the view with that id has another type,
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[4]
            , (NineLuckyPanelView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the dirty bit under the lock, then calls requestRebind() outside it.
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
