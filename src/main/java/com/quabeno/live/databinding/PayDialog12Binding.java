/*
 * Exposes the ten views of the item_dialog_pay12 layout as public final fields and provides static
 * inflate factories. A concrete subclass finds the views and passes them to the protected
 * constructor, which stores each one once, so the fields stay fixed for the binding's lifetime.
 * The inflate methods go through DataBindingUtil, which creates the binding class registered for
 * this layout and returns it as this type.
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
 * This class is abstract: the view lookup and flag handling are left to the subclass, and callers
 * work with this type.
 */
public abstract class PayDialog12Binding extends ViewDataBinding {
    // views
    @NonNull
    public final View imgBg;
    /**
     * Each field below is set only in the constructor, from the view the subclass found for its
     * id.
     */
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
     * Declared as a plain View, so it offers only View methods without a cast.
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
    protected PayDialog12Binding(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root,
                                  int localFieldCount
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
        this.imgBg = imgBg;
        // The parameter order is alphabetical by field and differs from the slot order of the
        // subclass's id map. A subclass must pass each view in its matching position.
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
    public static PayDialog12Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Falls back to the component set through DataBindingUtil.setDefaultComponent, which is
        // null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayDialog12Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable androidx.databinding.DataBindingComponent component) {
        // The cast is valid because DataBindingUtil returns the binding class registered for
        // item_dialog_pay12. With attachToRoot true, the new tree is added to root.
        return (PayDialog12Binding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_dialog_pay12, root, attachToRoot, component);
    }

    // End Inflate Methods

}
