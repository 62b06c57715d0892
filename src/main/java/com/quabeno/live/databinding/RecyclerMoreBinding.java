/*
 * Holds the two views of a layout, a header RecyclerView and a more image, which a subclass
 * resolves and passes to the protected constructor to be stored once as final fields.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerMoreBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView headerRecycler;

    @NonNull
    public final ImageView moreImage;

    protected RecyclerMoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        RecyclerView headerRecycler, ImageView moreImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerRecycler = headerRecycler;
        this.moreImage = moreImage;
    }
}
