/*
 * Base binding for the item_limited_select layout. It holds the two image views and one text view
 * that a subclass pulls from the inflated tree, and offers two inflate overloads; the shorter
 * overload fills in the default binding component.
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

public abstract class LimitedSelectBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final TextView titleText;

    protected LimitedSelectBinding(DataBindingComponent bindingComponent, View root
            , int localFieldCount, ImageView icon, ImageView selectedIcon, TextView titleText) {
        // localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
        // in this package passes 0.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.titleText = titleText;
    }

    @NonNull
    public static LimitedSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the component last installed through DataBindingUtil.setDefaultComponent, which
        // is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LimitedSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The generic result is cast to LimitedSelectBinding on return, so if the layout maps to
        // another binding type a ClassCastException is thrown here. With attachToRoot false, root
        // only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_limited_select, root, attachToRoot, bindingComponent);
    }

}
