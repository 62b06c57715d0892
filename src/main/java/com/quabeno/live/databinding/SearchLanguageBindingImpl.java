/*
 * Builds the search page binding. Nine ids take slots 1 to 9, mapBindings fills a 10-slot array,
 * and the private constructor casts and reorders those slots into the nine base fields while the
 * root stays in mboundView0. There are no variables or observed fields; invalidateAll sets the
 * dirty flag and requests a pass, and executeBindings clears it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabeno.live.R;

public class SearchLanguageBindingImpl extends SearchLanguageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_clear_text, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.dialog, 6);
        // SlideBar is an app widget, and the cast of slot 7 must match the type declared in the
        // layout.
        sViewsWithIds.put(R.id.sidebar, 7);
        sViewsWithIds.put(R.id.setting_language, 8);
        sViewsWithIds.put(R.id.tv_loading, 9);
    }

    public SearchLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // 10 is the root slot plus the highest slot number in the table, 9.
        this(component, view, mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    private SearchLanguageBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The base order starts with dialog (slot 6) and searchEdit (slot 3); for example,
        // titleText is last and comes from slot 2.
        super(component, view, 0, (android.widget.TextView) bindings[6], (android.widget.EditText) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.FrameLayout) bindings[8], (com.quabeno.live.widget.SlideBar) bindings[7], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // The flag set here is what makes the first pass run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock ensures a flag set by invalidateAll on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never marks anything dirty.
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
    }
}
