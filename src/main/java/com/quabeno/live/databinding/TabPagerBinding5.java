package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.quabeno.live.R;
import com.flyco.tablayout.CommonTabLayout;

public class TabPagerBinding5 extends AbstractTabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    static {
        // Each value is the bindings slot for that id; slots 1 to 5 run in the same order as the
        // base constructor's parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.v_line, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public TabPagerBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root in slot 0 plus five mapped ids; raise it when adding an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TabPagerBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (CommonTabLayout) bindings[3]
                , (View) bindings[4]
                , (RtlViewPager) bindings[5]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after the view lookup has finished.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Marking dirty at construction makes the first rebind run.
        invalidateAll();
    }

    /**
     * Marks all bindings as dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind(), so the scheduled pass sees it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * @return true if the UI may need to refresh due to state changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1, so the binding reports dirty until it is first cleared.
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

    /**
     * Clears the dirty flags; this layout has no binding expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is read and cleared under one lock, so a concurrent invalidateAll() stays visible for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
