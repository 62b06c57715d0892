/*
 * Exposes the eight views of the item_dialog_pay23 layout as public final fields and provides
 * static inflate factories. A concrete subclass finds the views and passes them to the protected
 * constructor, which stores each one once. The inflate methods go through DataBindingUtil, which
 * builds the binding class registered for this layout and returns it as this type.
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
 * This class is abstract: the subclass handles the view lookup and flags, while callers hold this
 * type.
 */
public abstract class PayDialog23Binding extends ViewDataBinding {
    // views
    @NonNull
    public final View imgBg;
    /**
     * Each field below is assigned only in the constructor, from the view found for its id.
     */
    @NonNull
    public final android.widget.LinearLayout llValue;
    @NonNull
    public final com.cloud.im.ui.widget.IMSVGAImageView svgPay;
    @NonNull
    public final android.widget.TextView tvGiveAway;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvValue;
    /**
     * A plain View, so only View methods are available without a cast.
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
    protected PayDialog23Binding(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root,
                                  int localFieldCount
            , View imgBg
            , android.widget.LinearLayout llValue
            , com.cloud.im.ui.widget.IMSVGAImageView svgPay
            , android.widget.TextView tvGiveAway
            , android.widget.TextView tvMoney
            , android.widget.TextView tvSave
            , android.widget.TextView tvValue
            , View vBg
            ) {
        // General values
        super(bindingComponent, root, localFieldCount);
        // End general values

        // binding views
        this.imgBg = imgBg;
        // The parameter order is alphabetical by field and differs from the subclass's slot order.
        // Each view must be passed at its matching position.
        this.llValue = llValue;
        this.svgPay = svgPay;
        this.tvGiveAway = tvGiveAway;
        this.tvMoney = tvMoney;
        this.tvSave = tvSave;
        this.tvValue = tvValue;
        this.vBg = vBg;
        // end binding views
    }

    // Inflate Methods

    @NonNull
    public static PayDialog23Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Falls back to the component set through DataBindingUtil.setDefaultComponent, which is
        // null when none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayDialog23Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable androidx.databinding.DataBindingComponent component) {
        // The cast holds because DataBindingUtil returns the binding class registered for
        // item_dialog_pay23. With attachToRoot true, the tree is added to root.
        return (PayDialog23Binding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_dialog_pay23, root, attachToRoot, component);
    }

    // End Inflate Methods

}
