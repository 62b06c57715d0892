/*
 * Binds adapter_item_signin: mapBindings places the LinearLayout root in slot 0 and six id-tagged
 * views in slots 1 to 6. Those six are passed to the base constructor in the order it declares
 * them. The static id table and the casts in the private constructor must agree slot by slot. The
 * dirty flags only track whether a pass is pending, since the layout has no variables or observed
 * fields.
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
 * Hand-written in the shape of the generated binding for layout/adapter_item_signin.xml: no
 * variables.
 */
public class SignInItemBinding extends SignInItemBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the base constructor's parameters; for example,
        // reward_num_text is slot 5 and becomes rewardNumText, a TextView.
        sViewsWithIds.put(R.id.check_image, 1);
        sViewsWithIds.put(R.id.days_num_text, 2);
        sViewsWithIds.put(R.id.reward_gift_image, 3);
        sViewsWithIds.put(R.id.reward_image, 4);
        sViewsWithIds.put(R.id.reward_num_text, 5);
        // root_layout is cast to ConstraintLayout while slot 0 is cast to LinearLayout, so the two
        // are always different views.
        sViewsWithIds.put(R.id.root_layout, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SignInItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SignInItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]);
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
        // No variables exist, so this always reports false.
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
