/*
 * Holds the single ImageView of a loading layout. A subclass sets it once through the constructor
 * after finding it in the inflated view tree.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgLoading;

    protected LoadingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imgLoading) {
        super(bindingComponent, root, localFieldCount);
        this.imgLoading = imgLoading;
    }
}
