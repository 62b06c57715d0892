/*
 * Binds the register-birthday screen's views and carries no data. The public constructor walks the
 * inflated tree once through mapBindings and passes views 1 to 7 to the superclass constructor as
 * typed references. It then registers itself on the root view. Rebinding is an empty cycle:
 * invalidateAll sets one dirty bit and schedules a rebind, and executeBindings only clears that
 * bit. So hasPendingBindings is true from construction until the first scheduled pass runs.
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
 * Hand-written in the shape of the generated binding for layout/register_birthday_activiy.xml: no
 * variables.
 */
public class BirthdayPageBinding extends RegisterBirthdayActiviyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root layout, so the seven ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.continue_button, 2);
        sViewsWithIds.put(R.id.date_text, 3);
        sViewsWithIds.put(R.id.end_progress_view, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
        sViewsWithIds.put(R.id.progress_layout, 6);
        sViewsWithIds.put(R.id.start_progress_view, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x1 at once.
     * Any nonzero value means a rebind is still owed.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BirthdayPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 8 is the highest slot in sViewsWithIds (7) plus one for the root at
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BirthdayPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above. An id absent from the inflated tree leaves its
        // slot null, and the cast passes that null through unchanged.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.view.View) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be found from the
        // root view.
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
}
