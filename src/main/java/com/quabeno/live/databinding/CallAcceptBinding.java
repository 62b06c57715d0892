/*
 * Holds typed references to the incoming-call panel's fifteen views. Subclasses pass them through
 * the protected constructor in a fixed order. The constructor first hands the binding component,
 * root and observable-field count to ViewDataBinding, then stores each view in a final field, so
 * the references stay fixed for the binding's lifetime. No data is bound here; callers read these
 * fields and set text, images and listeners themselves.
 */
package com.quabeno.live.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the incoming-call panel (include_video_passive_calling): caller avatar, name, country,
 * price and the accept and hang-up buttons.
 */
public abstract class CallAcceptBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLocation;

    @NonNull
    public final android.widget.ImageView acceptButton;

    @NonNull
    public final android.widget.ImageView hangupButton;

    /**
     * ringAvatar is a CircleImageView from the app's widget package, not a plain ImageView.
     */
    @NonNull
    public final com.quabeno.live.widget.CircleImageView ringAvatar;

    @NonNull
    public final android.widget.ImageView flagImage;

    @NonNull
    public final android.widget.ImageView imgTriangle;

    /**
     * passiveRingView and ringSvga share the RippleImageView type from the app's widget package.
     */
    @NonNull
    public final com.quabeno.live.widget.RippleImageView passiveRingView;

    @NonNull
    public final com.quabeno.live.widget.RippleImageView ringSvga;

    @NonNull
    public final android.widget.TextView acceptText;

    @NonNull
    public final android.widget.TextView loadingText;

    @NonNull
    public final android.widget.TextView hangupText;

    @NonNull
    public final android.widget.TextView tvFreeGuide;

    @NonNull
    public final android.widget.TextView countryText;

    @NonNull
    public final android.widget.TextView nameAgeText;

    @NonNull
    public final android.widget.TextView priceText;

    /**
     * Subclasses must pass views in exactly this order. passiveRingView and ringSvga are both
     * RippleImageView, and the ImageViews and TextViews also repeat types. A swapped argument
     * compiles but wires the wrong view.
     */
    protected CallAcceptBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout clLocation,
            android.widget.ImageView acceptButton,
            android.widget.ImageView hangupButton,
            com.quabeno.live.widget.CircleImageView ringAvatar,
            android.widget.ImageView flagImage,
            android.widget.ImageView imgTriangle,
            com.quabeno.live.widget.RippleImageView passiveRingView,
            com.quabeno.live.widget.RippleImageView ringSvga,
            android.widget.TextView acceptText,
            android.widget.TextView loadingText,
            android.widget.TextView hangupText,
            android.widget.TextView tvFreeGuide,
            android.widget.TextView countryText,
            android.widget.TextView nameAgeText,
            android.widget.TextView priceText) {
        // The super call must come first in Java. ViewDataBinding uses _localFieldCount to decide
        // how many observable fields it will listen to, which is none when a subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clLocation = clLocation;
        this.acceptButton = acceptButton;
        this.hangupButton = hangupButton;
        this.ringAvatar = ringAvatar;
        this.flagImage = flagImage;
        this.imgTriangle = imgTriangle;
        this.passiveRingView = passiveRingView;
        this.ringSvga = ringSvga;
        this.acceptText = acceptText;
        this.loadingText = loadingText;
        this.hangupText = hangupText;
        this.tvFreeGuide = tvFreeGuide;
        this.countryText = countryText;
        this.nameAgeText = nameAgeText;
        this.priceText = priceText;
    }
}
