/*
 * Finds the three views of the player layout plus the root ConstraintLayout and passes them to
 * PlayerViewBinding; it defines no variables and observes no fields. mapBindings fills a four-slot
 * array from the static id table. The constructor casts the slots in the superclass's parameter
 * order. invalidateAll and the executeBindings it schedules only set and then clear the dirty
 * flag.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public class PlayerViewBindingImpl extends PlayerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 3 because slot 0 is the root. The array size of 4 must grow with any
        // added id.
        viewsWithIds.put(R.id.view_pager, 1);
        viewsWithIds.put(R.id.dot_container, 2);
        viewsWithIds.put(R.id.img_back, 3);

    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlayerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private PlayerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, dot_container is slot 2 and is passed first, as the container.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.booking.rtlviewpager.RtlViewPager) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock before any work. An invalidation that
        // arrives afterwards sets a fresh flag for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
