/*
 * Binds a balance screen layout whose root is a LinearLayout, handing seven child views, among
 * them a PieChart and a Button, to PieChartBaseBinding as typed fields. The static id table tells
 * mapBindings which array slot each view id lands in, and the private constructor casts those
 * slots in the base class's parameter order. A dirty-flag word guarded by the instance lock tracks
 * whether a rebind is pending; since no variables or observed fields exist, a rebind only clears
 * that word.
 */
package com.quabeno.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.github.mikephil.charting.charts.PieChart;

public class BalanceChartBinding extends PieChartBaseBinding {

    /**
     * The layout includes no other binding layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits are set so a fresh binding reports pending work; the constructor's invalidateAll
     * then narrows the word to bit 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Gives each view id below a slot from 1 to 7 that mapBindings uses to place the view it
        // finds; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_balance_view, 1);
        sViewsWithIds.put(R.id.tv_coin, 2);
        sViewsWithIds.put(R.id.coin_record_btn, 3);
        sViewsWithIds.put(R.id.rl_total_item, 4);
        sViewsWithIds.put(R.id.line_item, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.mPieChart, 7);
    }

    public BalanceChartBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // Eight slots: the root plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BalanceChartBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Base order differs from slot order: slot 3 (coin_record_btn) is passed first as the
        // button, and slot 1 (rl_balance_view) fourth as a LinearLayout.
        super(bindingComponent, root, 0

                , (Button) bindings[3]
                , (LinearLayout) bindings[5]
                , (PieChart) bindings[7]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[2]
                , (View) bindings[6]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
