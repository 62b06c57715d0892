/*
 * Binds the music-add item layout to MusicAddBinding's fields. mapBindings fills five slots, with
 * the ConstraintLayout root in slot 0 and tv_name, tv_time, img_selected and tv_added in slots 1
 * to 4. The private constructor forwards those four views. Nothing is data-bound, so the only
 * state is a dirty flag that construction and invalidateAll set and executeBindings clears.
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

public class MusicAddItemBinding extends MusicAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Begins at -1 so a pending state is reported at once.
     */
    private long mDirtyFlags = -1L;

    public MusicAddItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root and four ids, and must stay above the highest mapped index, 4.
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MusicAddItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Forwarded alphabetically by id: img_selected (slot 3), tv_added (4), tv_name (1),
        // tv_time (2), which match selectedIcon, addedText, nameText and timeText.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[4]
                , (TextView) bindings[1], (TextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the root's mapping tag.
        this.rootLayout.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so nothing triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since the layout has no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared inside the lock so a concurrent invalidation is not overwritten unseen.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Runs after the flag is set, so the next pass sees pending work.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means pending; for example, 1 after invalidateAll and 0 after
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        // Maps view ids to array slots 1 to 4; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.img_selected, 3);
        sViewsWithIds.put(R.id.tv_added, 4);
    }
}
