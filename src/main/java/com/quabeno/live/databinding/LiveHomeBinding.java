/*
 * Binds the live home screen's title area, tab bar, pager and side views to typed fields, with no
 * data variables. mapBindings gathers the root and eight id-marked views into nine slots, and the
 * private constructor casts and reorders them for LiveHomeBindingBase. A dirty flag guarded by
 * this instance's lock, set by invalidateAll at the end of construction, reports a pending rebind
 * until executeBindings clears it.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.booking.rtlviewpager.RtlViewPager;
import com.quabeno.live.R;
import com.quabeno.live.widget.tab.LiveTabLayout;

public class LiveHomeBinding extends LiveHomeBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow this listing, with slot 0 for the root. The base constructor takes them in
        // another order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.rank_list_play, 3);
        sViewsWithIds.put(R.id.v_black, 4);
        sViewsWithIds.put(R.id.recycler_nation_heard, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.rl_quick_live, 7);
        sViewsWithIds.put(R.id.img_live_icon, 8);
    }

    /**
     * Begins with all bits set. invalidateAll sets 1 and executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public LiveHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LiveHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced order: slot 8 (img_live_icon), 3 (rank_list_play into imgRankListPlay), 5, 7, 2
        // (tabLayout), 1 (title into titleLayout, a ConstraintLayout), 4 (v_black), 6 (viewpager).
        // A cast that doesn't match the found view throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[5]
                , (ConstraintLayout) bindings[7]
                , (LiveTabLayout) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (View) bindings[4]
                , (RtlViewPager) bindings[6]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, and setRootTag then attaches this binding to the root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Done under the same lock that executeBindings uses to read and clear the flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag, including the initial -1, means a rebind is still due.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables belong to this layout, so every id is rejected.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags to 0. With nothing bound, no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
