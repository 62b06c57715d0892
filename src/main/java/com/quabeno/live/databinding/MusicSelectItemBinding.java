/*
 * Binds the music-select item layout to MusicSelectBinding's fields. mapBindings fills four slots:
 * the ConstraintLayout root in slot 0, then tv_name, tv_time and img_delete. The constructor
 * passes those views up. With no variables bound, the work is limited to a dirty flag that
 * construction and invalidateAll raise and executeBindings lowers.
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

public class MusicSelectItemBinding extends MusicSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Set to -1 so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public MusicSelectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the root plus three ids; it must exceed the largest slot in sViewsWithIds, which
        // is 3.
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MusicSelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed by id name order: img_delete (slot 3) to deleteIcon, tv_name (1) to nameText,
        // tv_time (2) to timeText.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1]
                , (TextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag used to locate the root during mapping.
        this.rootLayout.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because 0 was passed as the local field count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected because the layout declares none.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting under the lock pairs with invalidateAll's locked write.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Schedules executeBindings once the flag is raised.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: true after construction (flag 1), false once executeBindings stores 0.
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        // View ids map to slots 1 to 3; a duplicate slot would overwrite an earlier view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.img_delete, 3);
    }
}
