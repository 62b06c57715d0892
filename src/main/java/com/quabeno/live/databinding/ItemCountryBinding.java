/*
 * Holds the flag image, lock image, radio button and country name of the item_country layout as
 * final fields set once by the constructor. The static inflate inflates that layout through
 * DataBindingUtil with the default component and returns the binding made for it.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quabeno.live.R;

/**
 * Hand-written in the shape of the class data binding generates for layout/item_country.xml (list
 * item), with the views its callers use.
 */
public abstract class ItemCountryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCountry;

    @NonNull
    public final ImageView imgLock;

    @NonNull
    public final RadioButton radioBtn;

    @NonNull
    public final TextView tvCountry;

    /**
     * Arguments are stored in parameter order. imgCountry and imgLock are both ImageView, so
     * swapping them compiles but binds the wrong view.
     */
    protected ItemCountryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imgCountry, ImageView imgLock, RadioButton radioBtn, TextView tvCountry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCountry = imgCountry;
        this.imgLock = imgLock;
        this.radioBtn = radioBtn;
        this.tvCountry = tvCountry;
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and the caller must add
        // the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_country, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
