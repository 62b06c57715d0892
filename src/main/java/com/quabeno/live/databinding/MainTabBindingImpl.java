/*
 * Builds the main tab screen binding. Twelve ids map to slots 1 to 12, mapBindings fills a 13-slot
 * array from the inflated root, and the private constructor casts each slot to its field type. The
 * root ConstraintLayout stays private in mboundView0. With no variables or observed fields, the
 * only state after construction is the dirty flag, which invalidateAll sets and executeBindings
 * clears.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabeno.live.R;

public class MainTabBindingImpl extends MainTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of this table, not the field order of MainTabBinding.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.cl_top, 2);
        sViewsWithIds.put(R.id.img_county_fill, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.svg_vip, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
        sViewsWithIds.put(R.id.ll_refresh, 10);
        sViewsWithIds.put(R.id.img_icon, 11);
        sViewsWithIds.put(R.id.tv_refresh, 12);
    }

    public MainTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // 13 is one root slot plus the twelve ids above, so a new id needs both a new entry and a
        // larger count.
        this(component, view, mapBindings(component, view, 13, sIncludes, sViewsWithIds));
    }

    private MainTabBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Each cast must match the view type in the layout, otherwise construction fails with
        // ClassCastException. Example: slot 2 (cl_top) goes first as clTop, while slot 1
        // (toolbar_layout) goes ninth as toolbarLayout.
        super(component, view, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[11], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[10], (com.opensource.svgaplayer.SVGAImageView) bindings[5], (com.quabeno.live.widget.flyco.HotTabLayout) bindings[7], (android.widget.TextView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[12], (android.view.View) bindings[8], (com.booking.rtlviewpager.RtlViewPager) bindings[9]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Schedules the first pass, so hasPendingBindings stays true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Called outside the synchronized block, after the flag is already set, so any pass it
        // triggers sees the pending work.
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
        // Rejects every variable id by returning false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and then zeroed under the lock; nothing else is bound from the
            // copy.
            mDirtyFlags = 0;
        }
    }
}
