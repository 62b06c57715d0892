/*
 * Holds the four views of the item_home_image layout as final fields, each assigned once by the
 * constructor. The static inflate asks DataBindingUtil to inflate that layout with the default
 * component and returns the binding created for it.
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

/**
 * Hand-written in the shape of the class data binding generates for layout/item_home_image.xml
 * (list item), with the views its callers use.
 */
public abstract class HomeImageItemBinding extends ViewDataBinding {
    @NonNull
    public final View foreground;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View leftMargin;

    @NonNull
    public final View rightMargin;

    /**
     * Arguments are stored in parameter order. Three of the four are plain View, so a subclass
     * that swaps foreground, leftMargin or rightMargin still compiles but binds the wrong view.
     */
    protected HomeImageItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            View foreground, ImageView image, View leftMargin, View rightMargin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.foreground = foreground;
        this.image = image;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    @NonNull
    public static HomeImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters and may be null.
        return DataBindingUtil.inflate(inflater, R.layout.item_home_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
