/*
 * Binds a ranking layout with a RelativeLayout root. The public constructor has mapBindings
 * collect the root and seventeen views with ids into an 18-slot array. The private constructor
 * casts each slot to the type RankListBaseBinding expects, then clears the root tag, records this
 * binding on the root and schedules a first pass. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty bit guarded by the instance lock; with no variables or observed
 * fields, only invalidateAll sets it.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;

public class RankListBinding extends RankListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Ids refresh, recycleView and ll differ from the field names: they fill slots 1, 2 and
        // 11, which become swipeRefresh, recyclerView and llMain.
        viewsWithIds.put(R.id.refresh, 1);
        viewsWithIds.put(R.id.recycleView, 2);
        viewsWithIds.put(R.id.rl_bottom, 3);
        viewsWithIds.put(R.id.tv_rank_num, 4);
        viewsWithIds.put(R.id.img_head, 5);
        viewsWithIds.put(R.id.tv_name, 6);
        viewsWithIds.put(R.id.tv_age, 7);
        viewsWithIds.put(R.id.ll_bottom_money, 8);
        viewsWithIds.put(R.id.img_coin_type, 9);
        viewsWithIds.put(R.id.tv_money, 10);
        viewsWithIds.put(R.id.ll, 11);
        viewsWithIds.put(R.id.tv_coin_item, 12);
        viewsWithIds.put(R.id.img_coin_icon, 13);
        // The header ids take slots 14 to 17, matching the four trailing parameters of the base
        // constructor in the same order.
        viewsWithIds.put(R.id.my_rank_header, 14);
        viewsWithIds.put(R.id.my_rank_text, 15);
        viewsWithIds.put(R.id.my_user_id_text, 16);
        viewsWithIds.put(R.id.regular_user_view, 17);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public RankListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 18 slots: the root at 0 plus the seventeen ids at 1 to 17.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, includes, viewsWithIds));
    }
    private RankListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: slot 13 (img_coin_icon) goes
        // first as imgCoinIcon, and slot 4 (tv_rank_num) is the thirteenth argument, tvRankNum.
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
            , (TextView) bindings[4], (LinearLayout) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (LinearLayout) bindings[17]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bit is taken and cleared under the lock, so an invalidateAll that lands after
            // this swap sets it again and requests another pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
