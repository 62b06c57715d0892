/*
 * Builds a NineLuckyActionBinding from an inflated action layout and tracks whether a rebind is
 * pending. The public constructor gathers the root and five id'd views into a six-slot array. The
 * private constructor casts each slot to its view type and hands the views to the base in field
 * order. invalidateAll, hasPendingBindings and executeBindings share one dirty-flag word, and no
 * variables are accepted.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class NineLuckyActionBindingImpl extends NineLuckyActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow id order, not field order: view_place is slot 1 but placeView is the
        // last constructor argument, and avi is slot 4 but aviLoader comes first.
        sViewsWithIds.put(R.id.view_place, 1);
        sViewsWithIds.put(R.id.view_bg, 2);
        sViewsWithIds.put(R.id.btn_free, 3);
        sViewsWithIds.put(R.id.avi, 4);
        sViewsWithIds.put(R.id.tv_free_left, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public NineLuckyActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NineLuckyActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into field order: slot 4 goes to aviLoader, 3 to freeButton, 5 to
        // freeLeftText, 2 to bgView and 1 to placeView.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (View) bindings[2]
            , (View) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                    return mDirtyFlags != 0;
        }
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
    }
}
