/*
 * Exposes the ten views of the item_dialog_pay11 layout as public final fields and provides static
 * inflate factories. A concrete subclass looks the views up and hands them to the protected
 * constructor, which stores them, so the fields never change for the binding's lifetime. Both
 * inflate methods end in DataBindingUtil, which builds the binding class registered for this
 * layout and returns it as this type.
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
 * This class is abstract because the view lookup and the dirty-flag cycle live in the subclass.
 * Callers only hold this type.
 */
public abstract class PayDialog11Binding extends ViewDataBinding {
    // views
    @NonNull
    public final View imgBg;
    /**
     * Each field below is assigned exactly once, in the constructor, from the views the subclass
     * found.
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
     * Typed as a plain View, so only View methods are available on it without a cast.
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
    protected PayDialog11Binding(androidx.databinding.DataBindingComponent bindingComponent,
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
        // Parameters arrive in alphabetical field order, not in the order of the subclass's id
        // map. A subclass must place each view at its matching position here, or a field ends up
        // holding the wrong view.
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
    public static PayDialog11Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which is
        // null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayDialog11Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable androidx.databinding.DataBindingComponent component) {
        // The cast holds because DataBindingUtil creates the binding class registered for
        // item_dialog_pay11. When attachToRoot is true, the inflated tree is added to root.
        return (PayDialog11Binding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_dialog_pay11, root, attachToRoot, component);
    }

    // End Inflate Methods

}
