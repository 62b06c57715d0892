/*
 * Binds a sign-in screen rooted in a ConstraintLayout, finding eight child views by id, including
 * a MultiStateView, a RecyclerView and a check box, and handing them to SignInListBaseBinding as
 * typed fields. The static table fixes each id's slot, mapBindings fills a nine-slot array, and
 * the private constructor casts each slot in the base parameter order. A dirty-flag word guarded
 * by the instance lock tracks a pending rebind; with no variables or observed fields, a rebind
 * only clears it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.view.MultiStateView;

public class SignInDaysBinding extends SignInListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 go to the ids below, in table order.
        sViewsWithIds.put(R.id.img_bg, 1);
        sViewsWithIds.put(R.id.signin_tips_number_tv, 2);
        sViewsWithIds.put(R.id.tv_days, 3);
        sViewsWithIds.put(R.id.multi_view, 4);
        sViewsWithIds.put(R.id.recycleView, 5);
        sViewsWithIds.put(R.id.signin_switch_ll, 6);
        sViewsWithIds.put(R.id.notification_signin_switch, 7);
        sViewsWithIds.put(R.id.signin_btn, 8);
    }

    public SignInDaysBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SignInDaysBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Slot order is not base order: slot 1 (img_bg) becomes backgroundImage, slot 7
        // (notification_signin_switch) switchCheckBox, and slot 8 (signin_btn) is cast to
        // TextView.
        super(bindingComponent, root, 0

                , (ImageView) bindings[1]
                , (MultiStateView) bindings[4]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to the root view for later lookup from it.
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

    /**
     * No fields are observed, so a change never asks for a rebind.
     */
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

}
