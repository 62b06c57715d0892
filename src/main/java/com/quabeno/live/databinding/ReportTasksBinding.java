/*
 * Maps the report-tasks layout's nine views into the constructor of SignInRewardBaseBinding, with
 * no data variables. mapBindings fills ten slots from a LinearLayout root and nine ids, and the
 * private constructor casts and reorders them. A dirty flag guarded by this instance's lock, set
 * by invalidateAll at the end of construction, reports pending work until executeBindings clears
 * it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class ReportTasksBinding extends SignInRewardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids are listed task 3 first, so slots 1 to 3 belong to task3, 4 to 6 to task1, and 7 to
        // 9 to task2. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report_task3_iv, 1);
        sViewsWithIds.put(R.id.report_task3_tv, 2);
        sViewsWithIds.put(R.id.report_task3_flag_iv, 3);
        sViewsWithIds.put(R.id.report_task1_iv, 4);
        sViewsWithIds.put(R.id.report_task1_tv, 5);
        sViewsWithIds.put(R.id.report_task1_flag_iv, 6);
        sViewsWithIds.put(R.id.report_task2_iv, 7);
        sViewsWithIds.put(R.id.report_task2_tv, 8);
        sViewsWithIds.put(R.id.report_task2_flag_iv, 9);
    }

    /**
     * All bits set at first. invalidateAll sets 1 and executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;

    public ReportTasksBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ReportTasksBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced order: each task gives flag_iv, iv, tv, in task order 1, 2, 3. That makes slots
        // 6, 4, 5, then 9, 7, 8, then 3, 1, 2. A view of the wrong type in any slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[9]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // The root is a LinearLayout.
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag, and setRootTag then links this binding to the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Synchronized with hasPendingBindings and executeBindings, which read the same flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means bindings are still owed.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no change leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Atomically resets the flags. Nothing is written to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
