/*
 * Turns an inflated form layout into a FeedbackActivityBinding. A static table maps 21 view ids to
 * slots 1 to 21, mapBindings collects those views plus the root into a 22-slot array, and the
 * private constructor casts each slot to its widget type and passes them positionally to the
 * superclass. The root LinearLayout stays private here. Afterwards the binding tags the root and
 * sets its dirty flag; with no variables, executeBindings only clears it.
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
 * Hand-written in the shape of the generated binding for layout/feedback_activity.xml: no
 * variables.
 */
public class PaymentEmailFormBinding extends FeedbackActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids are numbered in order, and that order is the argument order of the super call.
        // Inserting an id means shifting every later slot number, raising the count of 22 and
        // adding its cast at the matching position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 1);
        sViewsWithIds.put(R.id.et_email, 2);
        sViewsWithIds.put(R.id.img1, 3);
        sViewsWithIds.put(R.id.img1_status, 4);
        sViewsWithIds.put(R.id.img2, 5);
        sViewsWithIds.put(R.id.img2_status, 6);
        sViewsWithIds.put(R.id.img_arrow, 7);
        sViewsWithIds.put(R.id.img_back, 8);
        sViewsWithIds.put(R.id.img_home, 9);
        sViewsWithIds.put(R.id.img_home_status, 10);
        sViewsWithIds.put(R.id.ll_feedback_type, 11);
        sViewsWithIds.put(R.id.progress1, 12);
        sViewsWithIds.put(R.id.progress2, 13);
        sViewsWithIds.put(R.id.progress_home, 14);
        sViewsWithIds.put(R.id.rl_img1, 15);
        sViewsWithIds.put(R.id.rl_img2, 16);
        sViewsWithIds.put(R.id.rl_img_home, 17);
        sViewsWithIds.put(R.id.tv_count, 18);
        sViewsWithIds.put(R.id.tv_email_hint, 19);
        sViewsWithIds.put(R.id.tv_feedback_type, 20);
        sViewsWithIds.put(R.id.tv_submit, 21);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PaymentEmailFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be one more than the highest slot in sViewsWithIds, which is 21, to leave
        // room for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private PaymentEmailFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order: two EditTexts, eight ImageViews, a LinearLayout, three
        // ProgressBars, three RelativeLayouts and four TextViews. A view whose real type differs
        // from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ProgressBar) bindings[12]
                , (android.widget.ProgressBar) bindings[13]
                , (android.widget.ProgressBar) bindings[14]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the dirty flag at 0x1, so hasPendingBindings reports true until the scheduled
        // executeBindings runs.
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
