/*
 * Builds the login screen binding, including one nested binding for an included layout. The static
 * tables tell mapBindings to put the include inside the root into slot 1 and nine id-tagged views
 * into slots 2 to 10, giving an 11-slot array. invalidateAll, hasPendingBindings and
 * executeBindings each also act on the nested binding, so marking, checking and running work cover
 * both levels.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabeno.live.R;

public class LoginBindingImpl extends LoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    static {
        // Sized 11 to match the slot array; only slot 0, the root, declares includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include tagged main_account_common_terms inside the root is inflated from that
        // layout, and its binding is stored in slot 1, which the constructor casts to
        // LoginOptionBinding.
        sIncludes.setIncludes(0, new String[] {"main_account_common_terms"} , new int[] {1}
                , new int[] {R.layout.main_account_common_terms}
                );

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_view_bg, 2);
        sViewsWithIds.put(R.id.img_logo, 3);
        sViewsWithIds.put(R.id.btn_layout, 4);
        sViewsWithIds.put(R.id.tv_facebook_btn, 5);
        sViewsWithIds.put(R.id.tv_facebook_text, 6);
        sViewsWithIds.put(R.id.img_google_btn, 7);
        sViewsWithIds.put(R.id.tv_google_text, 8);
        sViewsWithIds.put(R.id.tv_device_btn, 9);
        sViewsWithIds.put(R.id.tv_device_text, 10);
    }

    public LoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Passes 1 as the local field count, where the other bindings here pass 0. Example slot
        // mapping: slot 4 goes to btnLayout, slot 7 to googleButton, and slots 9 and 10 to
        // deviceButton and deviceText.
        super(component, view, 1, (android.widget.LinearLayout) bindings[4], (android.widget.RelativeLayout) bindings[7], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[2], (com.quabeno.live.databinding.LoginOptionBinding) bindings[1], (android.widget.RelativeLayout) bindings[9], (android.widget.TextView) bindings[10], (android.widget.RelativeLayout) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[8]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; this binding uses 2 where the single-layout
                // bindings use 1.
                mDirtyFlags = 2;
        }
        // Cascades the invalidation so the nested binding also has work on the next pass instead
        // of keeping its earlier content.
        this.deviceOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // the included option layout may still have work of its own
        if (deviceOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's own pending bindings inside this pass, after the parent's
        // flags have been cleared.
        executeBindingsOn(deviceOption);
    }
}
