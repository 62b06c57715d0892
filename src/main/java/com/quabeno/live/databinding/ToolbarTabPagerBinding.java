/*
 * Binds a ConstraintLayout-rooted layout of seven identified views, among them a FlycoTabLayout,
 * two ImageViews and an RtlViewPager, and hands them to MessageFragmentBinding. mapBindings fills
 * an 8-slot array through sViewsWithIds, and the private constructor casts each slot in the base
 * constructor's parameter order. No variables or observed fields exist, so the flag methods only
 * track whether a rebind is pending.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.quabeno.live.R;
import com.quabeno.live.widget.flyco.FlycoTabLayout;

public class ToolbarTabPagerBinding extends MessageFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 go to the seven ids, and slot 0 holds the root, hence the count of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.clear, 3);
        sViewsWithIds.put(R.id.service, 4);
        sViewsWithIds.put(R.id.v_black, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.touchBlockView, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ToolbarTabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolbarTabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameters, not the slots: slot 3 comes first, then 4, 2, 1,
        // 7, 5 and 6. The two plain View slots, 7 and 5, would accept each other's view without a
        // cast error, so their order needs care, as do the two ImageView slots, 3 and 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (FlycoTabLayout) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[7]
            , (View) bindings[5]
            , (RtlViewPager) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Clears the flags under the lock. No expressions are bound, so this pass writes nothing to
     * the seven views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private   long dirtyFlags = 0xffffffffffffffffL;
}
