/*
 * Base binding for the item_new_country layout. It keeps a flag image, a plain background View and
 * a text view from a subclass, and offers inflate overloads; the shorter one passes the default
 * component.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public abstract class NewCountryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView countryIcon;

    /**
     * Typed as View rather than ImageView, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View backgroundView;

    @NonNull
    public final TextView countryText;

    protected NewCountryBinding(DataBindingComponent bindingComponent, View root
            , int localFieldCount, ImageView countryIcon, View backgroundView, TextView countryText) {
        // localFieldCount is the number of observable fields the base tracks; the subclass sends
        // 0.
        super(bindingComponent, root, localFieldCount);
        this.countryIcon = countryIcon;
        this.backgroundView = backgroundView;
        this.countryText = countryText;
    }

    @NonNull
    public static NewCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The generic return is cast to NewCountryBinding, so a binding of another class throws
        // ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.item_new_country, root, attachToRoot, bindingComponent);
    }

}
