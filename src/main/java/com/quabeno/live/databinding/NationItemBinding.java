/*
 * Holds final references to the three views of a nation list item, a background image, an icon and
 * a title, which a subclass supplies through the protected constructor.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NationItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments follow field order.
     */
    protected NationItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView backgroundImage, ImageView iconImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
