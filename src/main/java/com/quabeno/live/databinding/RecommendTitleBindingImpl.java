/*
 * Binds the recommendation title layout by mapping six id-tagged views and the root
 * ConstraintLayout into a 7-slot array, then casting and passing them to RecommendTitleBinding in
 * its parameter order. The private constructor tags the root with this binding and calls
 * invalidateAll. A single lock-guarded dirtyFlags long records pending passes, and no variables or
 * observable fields are bound.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;

public class RecommendTitleBindingImpl extends RecommendTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Ids take slots 1 to 6 and slot 0 is the root. img_refresh is at slot 4 but is the first
        // constructor argument.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.v_bg, 1);
        viewsWithIds.put(R.id.tv_recommend_title, 2);
        viewsWithIds.put(R.id.ll_refresh, 3);
        viewsWithIds.put(R.id.img_refresh, 4);
        viewsWithIds.put(R.id.recycler_view, 5);
        viewsWithIds.put(R.id.v_line, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // all bits set until the first binding pass
    private long dirtyFlags = -1L;

    public RecommendTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is one more than the highest slot, v_line at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private RecommendTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the base parameter order, for example bindings[5] (recycler_view) cast to
        // RecyclerView third. A layout view of a different type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (View) bindings[1]
            , (View) bindings[6]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag gets the constructor's View parameter, which shadows
        // the field, and records this binding on that view.
        this.root.setTag(null);
        setRootTag(root);
        // Leaves a pass pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1L with 0x1. Both values are nonzero, so both count as
                // pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the zero left by executeBindings makes this false.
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
