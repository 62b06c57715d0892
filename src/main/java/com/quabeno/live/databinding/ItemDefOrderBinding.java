/*
 * Gives an order list row typed, final references to its twelve views, so an adapter can set text,
 * images and visibility without searching the view tree. The static inflate method builds the row
 * through DataBindingUtil. ItemDefOrderBindingImpl looks up the views and hands them to the
 * protected constructor in a fixed order.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quabeno.live.R;

/**
 * Hand-written in the shape of the class data binding generates for layout/item_def_order.xml
 * (list item), with the views its callers use.
 */
public abstract class ItemDefOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgJump;

    @NonNull
    public final ImageView imgState;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvValue;

    /**
     * Only subclasses call this. Each view argument must already be the matching child of _root.
     * _localFieldCount tells ViewDataBinding how many observable fields to track, and the shown
     * subclass passes 0.
     */
    protected ItemDefOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imgJump, ImageView imgState, LinearLayout llContent, LinearLayout llDetail,
            TextView tvContent, TextView tvContinue, TextView tvFeedback, TextView tvFrom,
            TextView tvOrderId, TextView tvState, TextView tvTime, TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgJump = imgJump;
        this.imgState = imgState;
        this.llContent = llContent;
        this.llDetail = llDetail;
        this.tvContent = tvContent;
        this.tvContinue = tvContinue;
        this.tvFeedback = tvFeedback;
        this.tvFrom = tvFrom;
        this.tvOrderId = tvOrderId;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvValue = tvValue;
    }

    /**
     * Returns the binding for item_def_order, typed by the declared return type, so a layout bound
     * to another class would fail here with a ClassCastException. With attachToRoot false, root
     * only supplies layout params.
     */
    @NonNull
    public static ItemDefOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_def_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
