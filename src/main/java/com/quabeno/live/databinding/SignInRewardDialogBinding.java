/*
 * Keeps typed references to sixteen views: three EasyFlipViews, three card ImageViews, three
 * reward ImageView and TextView pairs, a close ImageView, a LinearLayout and an SVGAImageView from
 * the SVGA player library. A subclass finds these views and passes them to the protected
 * constructor. That constructor registers the binding component, root and local field count with
 * ViewDataBinding, then stores each view once in a final field.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the sign-in reward dialog (dialog_signin_reward): three flip cards.
 */
public abstract class SignInRewardDialogBinding extends ViewDataBinding {
    /**
     * Fields and constructor parameters run First, Third, Second rather than in numeric order. A
     * subclass must keep that order when passing views: the three EasyFlipView parameters share a
     * type, so a swap compiles and only shows up as the wrong card flipping.
     */
    @NonNull
    public final com.quabeno.live.widget.EasyFlipView flipViewFirst;

    @NonNull
    public final com.quabeno.live.widget.EasyFlipView flipViewThird;

    @NonNull
    public final com.quabeno.live.widget.EasyFlipView flipViewSecond;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.ImageView ivRewardFirst;

    @NonNull
    public final android.widget.TextView tvRewardFirst;

    @NonNull
    public final android.widget.ImageView ivRewardThird;

    @NonNull
    public final android.widget.TextView tvRewardThird;

    @NonNull
    public final android.widget.ImageView ivRewardSecond;

    @NonNull
    public final android.widget.TextView tvRewardSecond;

    @NonNull
    public final android.widget.LinearLayout signinRewardLayout;

    @NonNull
    public final android.widget.ImageView layoutCardFirst;

    @NonNull
    public final android.widget.ImageView layoutCardThird;

    @NonNull
    public final android.widget.ImageView layoutCardSecond;

    /**
     * Held like the other views. Nothing in this class loads, starts or stops it.
     */
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaCardFlip;

    protected SignInRewardDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            com.quabeno.live.widget.EasyFlipView flipViewFirst,
            com.quabeno.live.widget.EasyFlipView flipViewThird,
            com.quabeno.live.widget.EasyFlipView flipViewSecond,
            android.widget.ImageView ivClose,
            android.widget.ImageView ivRewardFirst,
            android.widget.TextView tvRewardFirst,
            android.widget.ImageView ivRewardThird,
            android.widget.TextView tvRewardThird,
            android.widget.ImageView ivRewardSecond,
            android.widget.TextView tvRewardSecond,
            android.widget.LinearLayout signinRewardLayout,
            android.widget.ImageView layoutCardFirst,
            android.widget.ImageView layoutCardThird,
            android.widget.ImageView layoutCardSecond,
            com.opensource.svgaplayer.SVGAImageView svgaCardFlip) {
        // Java requires the superclass call first, so the field assignments below run only after
        // ViewDataBinding has taken the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.flipViewFirst = flipViewFirst;
        this.flipViewThird = flipViewThird;
        this.flipViewSecond = flipViewSecond;
        this.ivClose = ivClose;
        this.ivRewardFirst = ivRewardFirst;
        this.tvRewardFirst = tvRewardFirst;
        this.ivRewardThird = ivRewardThird;
        this.tvRewardThird = tvRewardThird;
        this.ivRewardSecond = ivRewardSecond;
        this.tvRewardSecond = tvRewardSecond;
        this.signinRewardLayout = signinRewardLayout;
        this.layoutCardFirst = layoutCardFirst;
        this.layoutCardThird = layoutCardThird;
        this.layoutCardSecond = layoutCardSecond;
        this.svgaCardFlip = svgaCardFlip;
    }
}
