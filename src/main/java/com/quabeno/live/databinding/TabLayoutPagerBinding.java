/*
 * Binds a ConstraintLayout-rooted layout holding a CommonTabLayout and an RtlViewPager, exposing
 * them through TabLayoutPagerBaseBinding. The public constructor has mapBindings fill a 3-slot
 * array keyed by sViewsWithIds. The private constructor casts slot 1 to the tab layout and slot 2
 * to the pager. No variables or observed fields exist, so the flag methods only track a pending
 * rebind.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.quabeno.live.R;
import com.flyco.tablayout.CommonTabLayout;

public class TabLayoutPagerBinding extends TabLayoutPagerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tab_layout takes slot 1 and view_pager takes slot 2, after the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public TabLayoutPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TabLayoutPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonTabLayout) bindings[1]
            , (RtlViewPager) bindings[2]
            );
        // The root is tagged with this binding after the super call. invalidateAll then sets one
        // flag bit and requests the first pass.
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
     * Reads and clears the flags under the lock. Since nothing is bound, the pass only makes
     * hasPendingBindings return false.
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
