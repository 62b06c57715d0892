/*
 * Creates a BannedDialogBinding over an inflated dialog layout. mapBindings collects the root and
 * fifteen views found by id into a 16-slot array, and the private constructor casts each slot and
 * passes it to the parent. No variables or observable fields are bound, so mDirtyFlags only shows
 * whether a binding pass is pending: invalidateAll raises it and executeBindings clears it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

@SuppressWarnings("unchecked")
public class TimePickerDialogBindingImpl extends BannedDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is kept for the root, so these fifteen ids take slots 1 to 15 and the array needs
        // 16. R.id.tv_day through R.id.tv_second_text take the consecutive slots 4 to 11.
        sViewsWithIds.put(R.id.ll_parent, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_time_item, 3);
        sViewsWithIds.put(R.id.tv_day, 4);
        sViewsWithIds.put(R.id.tv_day_text, 5);
        sViewsWithIds.put(R.id.tv_hour, 6);
        sViewsWithIds.put(R.id.tv_hour_text, 7);
        sViewsWithIds.put(R.id.tv_minute, 8);
        sViewsWithIds.put(R.id.tv_minute_text, 9);
        sViewsWithIds.put(R.id.tv_second, 10);
        sViewsWithIds.put(R.id.tv_second_text, 11);
        sViewsWithIds.put(R.id.tv_content, 12);
        sViewsWithIds.put(R.id.tv_ok, 13);
        sViewsWithIds.put(R.id.tv_cancel, 14);
        sViewsWithIds.put(R.id.iv_close, 15);
    }
    // views
    @NonNull
    private final RelativeLayout root;
    // flag mapping
    private long mDirtyFlags = -1L;

    public TimePickerDialogBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent,
                        root,
                        16,
                        sIncludes, sViewsWithIds));
    }

    private TimePickerDialogBindingImpl(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. The close icon in slot
        // 15 goes first, the two LinearLayouts from slots 1 and 3 come next, and the title from
        // slot 2 comes last.
        super(bindingComponent, root,
                0,
                (ImageView) bindings[15],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[3],
                (TextView) bindings[14],
                (TextView) bindings[12],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[13],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[2]);

        this.root = (RelativeLayout) bindings[0];
        // Clears the tag the root held during mapping; setRootTag then attaches this binding to
        // the root view.
        this.root.setTag(null);

        setRootTag(root);
        // Sets the dirty flag and requests the first pass, so hasPendingBindings is true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only resets the flag under the lock. With no variables, there is nothing to copy into
        // the views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
