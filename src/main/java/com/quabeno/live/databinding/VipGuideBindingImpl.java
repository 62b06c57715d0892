/*
 * Concrete binding for this layout. mapBindings fills an eleven-slot array using the id table, and
 * the constructor casts slots 1 to 10 into the base fields. It keeps slot 0 as the root
 * ConstraintLayout and clears its tag, then records itself on the root and schedules a rebind. No
 * variables or observed fields exist, so dirtyFlags is the only state: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.view.MultiStateView;
import com.opensource.svgaplayer.SVGAImageView;

public class VipGuideBindingImpl extends VipGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.svg_vip, 2);
        sViewsWithIds.put(R.id.rl_vip_guide, 3);
        sViewsWithIds.put(R.id.img_vip_icon, 4);
        sViewsWithIds.put(R.id.tv_vip_guide, 5);
        sViewsWithIds.put(R.id.img_fill, 6);
        sViewsWithIds.put(R.id.multi_view, 7);
        sViewsWithIds.put(R.id.content_view, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        // Ten ids follow layout order, with cl_top first and recycler last at slot 10. Adding the
        // root in slot 0 gives the array size of 11.
        sViewsWithIds.put(R.id.recycler, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public VipGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VipGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical field order, so contentView takes slot 8 and imgFill takes
        // slot 6. Editing the table means editing these indices too.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (MultiStateView) bindings[7]
            , (RecyclerView) bindings[10]
            , (SwipeRefreshLayout) bindings[9]
            , (RelativeLayout) bindings[3]
            , (SVGAImageView) bindings[2]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used, since no variable or field has a flag of its own.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, nothing is observed, so no field change can
        // mark the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
