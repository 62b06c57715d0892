/*
 * Builds a RankListBinding2 from an inflated rank-list view and tracks pending rebinds. The public
 * constructor resolves the root plus thirteen id'd views into a fourteen-slot array. The private
 * constructor casts each slot to its view type, passes the views to the base in field order and
 * takes slot 0 as the root RelativeLayout. invalidateAll, hasPendingBindings and executeBindings
 * share one dirty-flag word, and no variables or observed fields are bound.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;

public class RankListBindingImpl extends RankListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow id order, not field order: refresh is slot 1 but refreshLayout is the
        // seventh field, and img_coin_icon is slot 13 but becomes coinIcon, the first field.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.recycleView, 2);
        sViewsWithIds.put(R.id.rl_bottom, 3);
        sViewsWithIds.put(R.id.tv_rank_num, 4);
        sViewsWithIds.put(R.id.img_head, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_age, 7);
        sViewsWithIds.put(R.id.ll_bottom_money, 8);
        sViewsWithIds.put(R.id.img_coin_type, 9);
        sViewsWithIds.put(R.id.tv_money, 10);
        sViewsWithIds.put(R.id.ll, 11);
        sViewsWithIds.put(R.id.tv_coin_item, 12);
        sViewsWithIds.put(R.id.img_coin_icon, 13);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public RankListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 14 slots: the root at index 0 and the thirteen ids at indices 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RankListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, ll at slot 11 becomes topLayout and ll_bottom_money at slot 8 becomes
        // bottomMoneyLayout; both LinearLayout casts would still succeed if swapped, so only the
        // slot numbers keep those two views apart.
        super(bindingComponent, root, 0
            , (ImageView) bindings[13]
            , (ImageView) bindings[9]
            , (CircleImageView) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // The root is cast to RelativeLayout, so the layout's root element must be one.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                    return mDirtyFlags != 0;
        }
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
