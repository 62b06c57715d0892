/*
 * Builds a SubscriptionPayBinding from an inflated layout. Fourteen view ids are mapped to slots 1
 * to 14, mapBindings gathers them and the root into a 15-slot array, and the private constructor
 * casts slots 1 to 14 and passes them to the superclass in slot order. The root LinearLayout is
 * kept privately and tagged with this binding, and the one scheduled rebind just clears the dirty
 * flag.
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
 * Hand-written in the shape of the generated binding for layout/item_dialog_subscription_pay.xml:
 * no variables.
 */
public class PlanItemBindingImpl extends SubscriptionPayBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow the argument order of the super call, not the ids' names. R.id.view_first
        // to R.id.view_fourth take 1 to 4, the seven text ids take 5 to 11, R.id.view_fifth and
        // R.id.view_sixth take 12 and 13, and R.id.root takes 14. Any edit here needs the same
        // change to the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_first, 1);
        sViewsWithIds.put(R.id.view_second, 2);
        sViewsWithIds.put(R.id.view_third, 3);
        sViewsWithIds.put(R.id.view_fourth, 4);
        sViewsWithIds.put(R.id.text_first, 5);
        sViewsWithIds.put(R.id.text_second, 6);
        sViewsWithIds.put(R.id.text_third, 7);
        sViewsWithIds.put(R.id.text_fourth, 8);
        sViewsWithIds.put(R.id.text_fifth, 9);
        sViewsWithIds.put(R.id.text_sixth, 10);
        sViewsWithIds.put(R.id.text_seventh, 11);
        sViewsWithIds.put(R.id.view_fifth, 12);
        sViewsWithIds.put(R.id.view_sixth, 13);
        sViewsWithIds.put(R.id.root, 14);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PlanItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0 plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PlanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 14 must be a ConstraintLayout and slots 5 to 11 TextViews, while the other slots
        // are taken as plain View. Only those casts can therefore fail on a mismatched layout.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
