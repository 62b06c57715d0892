/*
 * Holds the country image, icon image and name text of the item_im_recommend layout as final
 * fields set once by the constructor. The static inflate inflates that layout through
 * DataBindingUtil with the default component and returns the resulting binding.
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

/**
 * Hand-written in the shape of the class data binding generates for layout/item_im_recommend.xml
 * (list item), with the views its callers use.
 */
public abstract class ImRecommendItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCountry;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView tvName;

    /**
     * imgCountry and imgIcon share the ImageView type, so swapping them in a subclass call
     * compiles but binds the wrong view.
     */
    protected ImRecommendItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imgCountry, ImageView imgIcon, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCountry = imgCountry;
        this.imgIcon = imgIcon;
        this.tvName = tvName;
    }

    @NonNull
    public static ImRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so the returned binding is only checked against
        // ImRecommendItemBinding when it is assigned here.
        return DataBindingUtil.inflate(inflater, R.layout.item_im_recommend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
