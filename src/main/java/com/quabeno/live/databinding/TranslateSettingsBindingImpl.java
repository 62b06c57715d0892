/*
 * Builds the settings page binding. Eight ids take slots 1 to 8, mapBindings fills a 9-slot array,
 * and the private constructor passes slots 8, 6, 7, 1, 2, 5, 3, 4 to the base fields while the
 * root stays private. With no variables or observed fields, the dirty flag is the only state;
 * invalidateAll sets it and requests a pass, and executeBindings clears it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabeno.live.R;

public class TranslateSettingsBindingImpl extends TranslateSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at the start, so a pass is pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Each row's container, title and language ids take consecutive slots: the translate row
        // uses 3 to 5 and the app row uses 6 to 8.
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.translate_layout, 3);
        sViewsWithIds.put(R.id.translate_title, 4);
        sViewsWithIds.put(R.id.translate_language, 5);
        sViewsWithIds.put(R.id.app_layout, 6);
        sViewsWithIds.put(R.id.app_title, 7);
        sViewsWithIds.put(R.id.app_language, 8);
    }

    public TranslateSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // 9 is the root slot plus the eight ids.
        this(component, view, mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    private TranslateSettingsBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (android.widget.TextView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (android.widget.TextView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.TextView) bindings[4]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags with 1; hasPendingBindings only checks for a
                // nonzero value.
                mDirtyFlags = 1;
        }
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
        // Always false, so observable changes never reach this binding.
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
            // The copy and the reset happen together under the lock, so an invalidateAll that
            // comes after the reset keeps its flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
