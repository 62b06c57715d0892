/*
 * Exposes the eleven views of the item_dialog_pay21 layout as public final fields and provides
 * static inflate factories. A concrete subclass finds the views and passes them to the protected
 * constructor, which stores each one once, so the fields do not change afterwards. The inflate
 * methods route through DataBindingUtil, which builds the binding class registered for this layout
 * and returns it as this type.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

/**
 * This class is abstract: the subclass does the view lookup and flag handling, while callers hold
 * this type.
 */
public abstract class PayDialog21Binding extends ViewDataBinding {
    // views
    @NonNull
    public final View bgView;
    /**
     * Each field below is assigned only in the constructor, from the view found for its id.
     */
    @NonNull
    public final View imgBg;
    @NonNull
    public final android.widget.ImageView ivSave;
    @NonNull
    public final android.widget.LinearLayout llValue;
    @NonNull
    public final com.cloud.im.ui.widget.IMSVGAImageView svgPay;
    @NonNull
    public final android.widget.TextView tvGiveAway;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvProportion;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvValue;
    /**
     * Like bgView and imgBg, this is a plain View, so only View methods are available without a
     * cast.
     */
    @NonNull
    public final View vBg;
    // end views

    /**
     * This constructor gets called from subclasses.
     *
     * @param bindingComponent The binding component passed on to the base binding.
     * @param root             The root view of the inflated layout.
     * @param localFieldCount  The number of observed local fields.
     */
    protected PayDialog21Binding(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root,
                                  int localFieldCount
            , View bgView
            , View imgBg
            , android.widget.ImageView ivSave
            , android.widget.LinearLayout llValue
            , com.cloud.im.ui.widget.IMSVGAImageView svgPay
            , android.widget.TextView tvGiveAway
            , android.widget.TextView tvMoney
            , android.widget.TextView tvProportion
            , android.widget.TextView tvSave
            , android.widget.TextView tvValue
            , View vBg
            ) {
        // General values
        super(bindingComponent, root, localFieldCount);
        // End general values

        // binding views
        this.bgView = bgView;
        // Parameters follow alphabetical field order, so bgView comes first even though its id is
        // not the first in the subclass's map. A subclass must pass each view in its matching
        // position.
        this.imgBg = imgBg;
        this.ivSave = ivSave;
        this.llValue = llValue;
        this.svgPay = svgPay;
        this.tvGiveAway = tvGiveAway;
        this.tvMoney = tvMoney;
        this.tvProportion = tvProportion;
        this.tvSave = tvSave;
        this.tvValue = tvValue;
        this.vBg = vBg;
        // end binding views
    }

    // Inflate Methods

    @NonNull
    public static PayDialog21Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayDialog21Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable androidx.databinding.DataBindingComponent component) {
        // The cast is valid because DataBindingUtil returns the binding class registered for
        // item_dialog_pay21. When attachToRoot is true, the tree is added to root.
        return (PayDialog21Binding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_dialog_pay21, root, attachToRoot, component);
    }

    // End Inflate Methods

}
