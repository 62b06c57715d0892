/*
 * Abstract binding for the item_gift_foot list item, which exposes no views. inflate is the entry
 * point: it returns the binding DataBindingUtil creates for R.layout.item_gift_foot with the
 * default component, typed as this class.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quabeno.live.R;

/**
 * Hand-written in the shape of the class data binding generates for layout/item_gift_foot.xml
 * (list item), with the views its callers use.
 */
public abstract class GiftFootBinding extends ViewDataBinding {
    protected GiftFootBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static GiftFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_gift_foot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
