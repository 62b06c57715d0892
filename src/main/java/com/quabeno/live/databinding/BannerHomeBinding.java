/*
 * Abstract holder for a banner layout with one ImageView field. Its static inflate helpers have
 * DataBindingUtil inflate R.layout.banner_home_full and return the binding cast to this type;
 * BannerHomeFullBinding is a subclass that fills the field.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public abstract class BannerHomeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgIcon;

    protected BannerHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imgIcon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imgIcon = imgIcon;
    }

    @NonNull
    public static BannerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast needs the binding created for banner_home_full to extend this type.
        return (BannerHomeBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.banner_home_full, root, attachToRoot, bindingComponent);
    }
}
