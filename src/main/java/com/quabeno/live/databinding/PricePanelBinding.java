/*
 * Declares the views of a price panel: a FrameLayout container, back and edit ImageViews, and
 * seven TextViews for title, price, level, two descriptions, a price label and a save text. The
 * protected constructor sets up the ViewDataBinding base, then assigns each argument to the public
 * final field of the same name. The argument order therefore decides which view each field holds.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PricePanelBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView desc1Text;
    @NonNull
    public final TextView desc2Text;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final TextView saveText;

    protected PricePanelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                FrameLayout container, ImageView backButton, ImageView editIcon, TextView titleText, TextView priceText, TextView levelText, TextView desc1Text, TextView desc2Text, TextView priceLabel, TextView saveText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.editIcon = editIcon;
        this.titleText = titleText;
        this.priceText = priceText;
        this.levelText = levelText;
        this.desc1Text = desc1Text;
        this.desc2Text = desc2Text;
        this.priceLabel = priceLabel;
        this.saveText = saveText;
    }
}
