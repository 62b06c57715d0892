/*
 * Holds typed references to 11 views of the register_gender_activity screen layout. There is a
 * matching set for each choice: a background View, a check ImageView and an icon ImageView for man
 * and for woman. Alongside sit a back ImageView, a continue TextView and a progress LinearLayout
 * with start and end Views. The fields are final and set once by the subclass constructor; no
 * inflate method is declared here.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written in the shape of the class data binding generates for
 * layout/register_gender_activity.xml (screen), with the views its callers use.
 */
public abstract class GenderSelectBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView continueButton;

    @NonNull
    public final View endProgressView;

    @NonNull
    public final View manBackground;

    @NonNull
    public final ImageView manCheckImage;

    @NonNull
    public final ImageView manIconImage;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final View startProgressView;

    @NonNull
    public final View womanBackground;

    @NonNull
    public final ImageView womanCheckImage;

    @NonNull
    public final ImageView womanIconImage;

    /**
     * The subclass must supply views in this order. Several adjacent parameters share a type, such
     * as manCheckImage and manIconImage, or startProgressView and womanBackground, so a swap
     * compiles silently and binds the wrong view.
     */
    protected GenderSelectBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView backImage, TextView continueButton, View endProgressView, View manBackground,
            ImageView manCheckImage, ImageView manIconImage, LinearLayout progressLayout,
            View startProgressView, View womanBackground, ImageView womanCheckImage,
            ImageView womanIconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.continueButton = continueButton;
        this.endProgressView = endProgressView;
        this.manBackground = manBackground;
        this.manCheckImage = manCheckImage;
        this.manIconImage = manIconImage;
        this.progressLayout = progressLayout;
        this.startProgressView = startProgressView;
        this.womanBackground = womanBackground;
        this.womanCheckImage = womanCheckImage;
        this.womanIconImage = womanIconImage;
    }
}
