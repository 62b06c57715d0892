/*
 * Binds a timeline row's root, centre dot, progress views and level text to the fields of
 * TimeLineBindingBase, with no data variables. mapBindings fills five slots, and the private
 * constructor casts and reorders them. Unlike the other bindings, the root is handed to the base
 * class, which stores it, instead of being kept in a private field. A lock-guarded dirty flag, set
 * by the constructor's invalidateAll, tracks pending rebinds.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class TimeLineBinding extends TimeLineBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 come from these ids, and slot 0 is the root that the base class receives as
        // rootLayout.
        sViewsWithIds.put(R.id.time_line_dot_center, 1);
        sViewsWithIds.put(R.id.time_line_right_level_tv, 2);
        sViewsWithIds.put(R.id.time_line_progress_bg, 3);
        sViewsWithIds.put(R.id.time_line_progress, 4);
    }

    /**
     * Starts at -1, becomes 1 through the constructor's invalidateAll, and becomes 0 in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TimeLineBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TimeLineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced order: slot 0 root, 1 (dot_center), 4 (progress), 3 (progress_bg), 2
        // (right_level_tv). progress and progressBg are both plain Views, so a swap here would not
        // fail any cast.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (View) bindings[4]
                , (View) bindings[3]
                , (TextView) bindings[2]
        );
        // Uses the base field set by super, which already holds slot 0. It then clears that view's
        // mapping tag before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that executeBindings uses to read and clear the flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the flags in one locked step. No views are updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
