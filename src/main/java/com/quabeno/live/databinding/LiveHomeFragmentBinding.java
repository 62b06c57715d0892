/*
 * Binds the live home layout whose root is a LinearLayout. The public constructor has mapBindings
 * place the root and eleven views with ids into a 12-slot array. The private constructor casts
 * each slot and passes it to LiveFragmentBinding, then clears the root tag, records this binding
 * on the root and schedules a first pass. invalidateAll, hasPendingBindings and executeBindings
 * share one dirty bit guarded by the instance lock; the layout has no variables.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.quabeno.live.R;
import com.quabeno.live.widget.tab.LiveTabLayout;

public class LiveHomeFragmentBinding extends LiveFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.cl_top, 1);
        viewsWithIds.put(R.id.img_location, 2);
        viewsWithIds.put(R.id.img_county_fill, 3);
        viewsWithIds.put(R.id.img_creat_home, 4);
        viewsWithIds.put(R.id.ll_content, 5);
        viewsWithIds.put(R.id.tabLayout, 6);
        // The id named view fills slot 7, which the constructor passes as viewDivider; viewpager
        // fills slot 8 for viewPager.
        viewsWithIds.put(R.id.view, 7);
        viewsWithIds.put(R.id.viewpager, 8);
        viewsWithIds.put(R.id.ll_refresh, 9);
        viewsWithIds.put(R.id.img_icon, 10);
        viewsWithIds.put(R.id.tv_refresh, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LiveHomeFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 12 slots: the root at 0 plus the eleven ids at 1 to 11.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, includes, viewsWithIds));
    }
    private LiveHomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order, not slot order: slot 10 (img_icon) goes fourth as
        // imgIcon, while slot 2 (img_location) goes fifth as imgLocation.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (LiveTabLayout) bindings[6]
            , (TextView) bindings[11]
            , (View) bindings[7]
            , (RtlViewPager) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules executeBindings, so hasPendingBindings reports true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused with false.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
