/*
 * Binds the home tabs layout by finding its views and exposing them through the HomeTabsBinding
 * fields; it has no layout variables and no observed fields. mapBindings uses the static table,
 * which maps each view id to an array slot, to fill the array. The private constructor casts those
 * slots into the superclass fields. invalidateAll marks the binding dirty, which schedules
 * executeBindings, and that only clears the dirty flag.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class HomeTabsBindingImpl extends HomeTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is reserved for the root ConstraintLayout, so view ids take slots 1 to 11. The
        // count of 12 passed to mapBindings must stay one more than the highest slot.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_pager, 1);
        viewsWithIds.put(R.id.limited_time, 2);
        viewsWithIds.put(R.id.tab_bg, 3);
        viewsWithIds.put(R.id.tab_indicator, 4);
        viewsWithIds.put(R.id.navigation, 5);
        viewsWithIds.put(R.id.tab_home, 6);
        viewsWithIds.put(R.id.tab_heart, 7);
        viewsWithIds.put(R.id.tab_live, 8);
        viewsWithIds.put(R.id.tab_msg, 9);
        viewsWithIds.put(R.id.tab_me, 10);
        viewsWithIds.put(R.id.touchBlockView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomeTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private HomeTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot set in the static table. For example, tab_heart is
        // slot 7 and goes to the heartTab parameter.
        super(bindingComponent, root, 0
                , (com.quabeno.live.widget.LimitedTimeView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (com.quabeno.live.widget.CustomNavTab) bindings[7]
                , (com.quabeno.live.widget.CustomNavTab) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (com.quabeno.live.widget.CustomNavTab) bindings[8]
                , (com.quabeno.live.widget.CustomNavTab) bindings[10]
                , (com.quabeno.live.widget.CustomNavTab) bindings[9]
                , (android.view.View) bindings[11]
                , (com.quabeno.live.widget.NoSlideViewPager) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag attaches this binding to the root view so
        // the binding can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag makes hasPendingBindings report true until executeBindings resets it
            // to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
