/*
 * Holds final references to seven views of register_birthday_activiy, including a FrameLayout
 * fragment container and two views typed only as View, so screen code can reach them without
 * lookups. The class is abstract and has only a protected constructor. A subclass built from the
 * inflated layout supplies the views, which are assigned once here.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written in the shape of the class data binding generates for
 * layout/register_birthday_activiy.xml (screen), with the views its callers use.
 */
public abstract class RegisterBirthdayActiviyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView continueButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View endProgressView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final View startProgressView;

    /**
     * Parameters are matched only by position. dateText and continueButton are both TextViews, and
     * endProgressView and startProgressView are both Views, so swapping either pair compiles
     * without any error.
     */
    protected RegisterBirthdayActiviyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton, TextView continueButton, TextView dateText, View endProgressView,
            FrameLayout fragmentContainer, LinearLayout progressLayout, View startProgressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.continueButton = continueButton;
        this.dateText = dateText;
        this.endProgressView = endProgressView;
        this.fragmentContainer = fragmentContainer;
        this.progressLayout = progressLayout;
        this.startProgressView = startProgressView;
    }
}
