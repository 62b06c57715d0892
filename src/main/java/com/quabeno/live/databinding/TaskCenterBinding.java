/*
 * Builds the binding for the fourteen-view screen declared by TaskCenterBaseBinding. mapBindings
 * walks the root's tree, placing the root at index 0 and each id in sViewsWithIds at its mapped
 * index. The private constructor casts entries 1 to 14 into the base fields in that same order,
 * then tags the root and marks it for a first pass. setVariable and onFieldChange accept nothing,
 * so that pass in executeBindings only resets the dirty flag.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.quabeno.live.R;

/**
 * Hand-written in the shape of the generated binding for layout/coin_date_activity.xml: no
 * variables.
 */
public class TaskCenterBinding extends TaskCenterBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes run 1 to 14 in the order of the base constructor's parameters, so bindings[n]
        // below lines up with the nth view argument. Inserting an id means renumbering every entry
        // after it, along with its cast.
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.bottom_back_image, 2);
        sViewsWithIds.put(R.id.bottom_layout, 3);
        sViewsWithIds.put(R.id.bottom_rule_image, 4);
        sViewsWithIds.put(R.id.bottom_title_text, 5);
        sViewsWithIds.put(R.id.card_view_pager, 6);
        sViewsWithIds.put(R.id.profile_image, 7);
        sViewsWithIds.put(R.id.report_task_list, 8);
        sViewsWithIds.put(R.id.rule_image, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.top_layout, 12);
        sViewsWithIds.put(R.id.total_coins_text, 13);
        sViewsWithIds.put(R.id.view_pager, 14);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TaskCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots hold the root at 0 plus the 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private TaskCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A wrong index here still compiles if the types match. For example, swapping bindings[6]
        // and bindings[14] passes two ViewPagers, so cardViewPager would get the other pager.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.viewpager.widget.ViewPager) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (androidx.core.widget.NestedScrollView) bindings[10]
                , (com.quabeno.live.widget.flyco.FlycoTabLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (androidx.viewpager.widget.ViewPager) bindings[14]);
        // The root must be a LinearLayout, or this cast throws ClassCastException after the base
        // fields are already assigned.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll runs from the constructor, so the flag goes from all ones to 1 before
            // requestRebind schedules the pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole pass: no view is written, and hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
