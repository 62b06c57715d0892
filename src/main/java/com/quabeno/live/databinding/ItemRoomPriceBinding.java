/*
 * Holds the views of one room price row: a background view, a hot marker image, a balance text and
 * a time text. inflate creates item_room_price through DataBindingUtil. A subclass passes the four
 * views to the protected constructor, which stores them in final fields.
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
 * Hand-written in the shape of the class data binding generates for layout/item_room_price.xml
 * (list item), with the views its callers use.
 */
public abstract class ItemRoomPriceBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods such as background or visibility changes reach
     * it without a cast.
     */
    @NonNull
    public final View bgView;

    @NonNull
    public final ImageView imgHot;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvTime;

    /**
     * The argument order must match the order in which subclasses pass the views. tvBalance and
     * tvTime share a type, so a swap would compile but show each value in the wrong place.
     */
    protected ItemRoomPriceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            View bgView, ImageView imgHot, TextView tvBalance, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.imgHot = imgHot;
        this.tvBalance = tvBalance;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemRoomPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is cast to ItemRoomPriceBinding. The binding the library builds for this
        // layout must therefore extend this class.
        return DataBindingUtil.inflate(inflater, R.layout.item_room_price, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
