/*
 * Holds seven views of a balance chart screen, including a PieChart, a coin-record Button and
 * several layouts, as final public fields that a subclass fills once through the constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

public abstract class PieChartBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button coinRecordButton;
    @NonNull
    public final LinearLayout lineItemLayout;
    /**
     * A PieChart from the charting library; this binding only stores it and sets no chart data.
     */
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final LinearLayout balanceLayout;
    @NonNull
    public final RelativeLayout totalItemLayout;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final View dividerView;

    /**
     * Hands the root and observed-field count to ViewDataBinding first, then stores the views in
     * the order given.
     */
    protected PieChartBaseBinding(DataBindingComponent bindingComponent, View root,
                                  int localFieldCount
            , Button coinRecordButton
            , LinearLayout lineItemLayout
            , PieChart pieChart
            , LinearLayout balanceLayout
            , RelativeLayout totalItemLayout
            , TextView coinText
            , View dividerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coinRecordButton = coinRecordButton;
        this.lineItemLayout = lineItemLayout;
        this.pieChart = pieChart;
        this.balanceLayout = balanceLayout;
        this.totalItemLayout = totalItemLayout;
        this.coinText = coinText;
        this.dividerView = dividerView;
    }
}
