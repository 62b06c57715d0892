/*
 * Holds typed references to four views of the item_exchange list-item layout and inflates that
 * layout through DataBindingUtil. The binding DataBindingUtil creates for R.layout.item_exchange
 * is returned as this abstract type. Callers then read the public fields directly; each is set
 * once in the constructor and never reassigned.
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
 * Hand-written in the shape of the class data binding generates for layout/item_exchange.xml (list
 * item), with the views its callers use.
 */
public abstract class ExchangeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView hotImage;

    @NonNull
    public final ImageView iconImage;

    /**
     * The subclass must pass the views in this exact order; two TextViews and then two ImageViews
     * sit side by side, so swapping same-typed arguments would still compile but wire a view to
     * the wrong field.
     */
    protected ExchangeItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView bottomText, TextView contentText, ImageView hotImage, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomText = bottomText;
        this.contentText = contentText;
        this.hotImage = hotImage;
        this.iconImage = iconImage;
    }

    @NonNull
    public static ExchangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; when attachToRoot is true the inflated view is
        // also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_exchange, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
