/*
 * Holds the one ImageView of a photo item layout. Static inflate methods create the binding
 * through DataBindingUtil from R.layout.details_photo_item.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;

public abstract class PhotoItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    protected PhotoItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil. The attach flag decides whether
     * the new view is added to viewGroup right away.
     */
    @NonNull
    public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attach) {
        return inflate(inflater, viewGroup, attach, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attach, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the concrete binding class for the layout, and the cast assumes
        // that class is a PhotoItemBinding.
        return (PhotoItemBinding)DataBindingUtil.inflate(inflater, R.layout.details_photo_item, viewGroup, attach, bindingComponent);
    }
}
