/*
 * Holds the gift image and its text view for a gift list row, so callers fill them directly. The
 * inflate method builds the row, and ItemDetailsGiftBindingImpl supplies the two views to the
 * constructor.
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
 * Hand-written in the shape of the class data binding generates for layout/item_details_gift.xml
 * (list item), with the views its callers use.
 */
public abstract class ItemDetailsGiftBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgGift;

    @NonNull
    public final TextView tvCont;

    /**
     * Only subclasses call this. imgGift and tvCont must be children of _root, and
     * _localFieldCount is the number of observed fields, which is 0 in the shown subclass.
     */
    protected ItemDetailsGiftBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imgGift, TextView tvCont) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgGift = imgGift;
        this.tvCont = tvCont;
    }

    /**
     * Inflates item_details_gift and returns its binding, typed by the declared return type.
     * attachToRoot follows the usual LayoutInflater rules.
     */
    @NonNull
    public static ItemDetailsGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_details_gift, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
