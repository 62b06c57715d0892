/*
 * Base binding for the item_pay_channel layout. It holds three image views and one text view that
 * a subclass supplies, and offers inflate overloads; the shorter overload uses DataBindingUtil's
 * default component.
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

public abstract class PayChannelBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final ImageView hotIcon;

    @NonNull
    public final TextView titleText;

    protected PayChannelBinding(DataBindingComponent bindingComponent, View root
            , int localFieldCount, ImageView icon, ImageView selectedIcon, ImageView hotIcon, TextView titleText) {
        // localFieldCount sets how many observable fields ViewDataBinding tracks;
        // PayChannelItemBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.hotIcon = hotIcon;
        this.titleText = titleText;
    }

    @NonNull
    public static PayChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to PayChannelBinding on return, so a mismatched layout binding throws
        // ClassCastException; root may be null when attachToRoot is false.
        return DataBindingUtil.inflate(inflater, R.layout.item_pay_channel, root, attachToRoot, bindingComponent);
    }

}
