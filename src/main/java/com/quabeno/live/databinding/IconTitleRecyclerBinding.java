/*
 * Binds a layout with an icon, a title and a list under a ConstraintLayout root. One mapBindings
 * pass finds the three id-bearing views, and the DetailsTagsBinding constructor stores them. The
 * layout declares no variables, so mDirtyFlags is the only state. invalidateAll,
 * hasPendingBindings and executeBindings share it under the instance lock.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class IconTitleRecyclerBinding extends DetailsTagsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the array that mapBindings returns. Slot 0 holds
     * the root, so the three views take slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // end views

    // General values
    private long mDirtyFlags = -1L;
    // end General values

    public IconTitleRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // The 4 is the array size: three mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IconTitleRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in the order image, list, text. So the list comes from slot 3
        // and the title from slot 2, as the map above assigns them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // views
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // end views

        // setting root
        setRootTag(root);

        // This runs last so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts at -1, invalidateAll sets it to 1, and only executeBindings sets it
            // to 0. So this returns true until the first binding pass has run.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout registers no observables (localFieldCount is 0), so no change can mark this
        // binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, because the layout declares none.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flag in one locked step. An invalidateAll that comes after this
            // sets it to 1 again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The layout has no binding expressions, so only the dirty flags are cleared.
    }
}
