/*
 * Holds typed references to every view of the limited-time gems offer screen: layout sections for
 * payment card, payment method, savings and time; close, limit, payment and top-background images;
 * an SVGA animation view; and the text views for prices, titles and the timer. There is no inflate
 * method, so a caller gets an instance some other way and reads or fills the views through these
 * final fields.
 */
package com.quabeno.live.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the limited-time gems offer (activity_limited_gems).
 */
public abstract class LimitedTimeDialogBinding extends ViewDataBinding {
    /**
     * The four ConstraintLayout fields are sections that callers can show, hide or attach click
     * handlers to as whole groups.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPaymentCard;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPaymentMethod;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSave;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTime;

    @NonNull
    public final android.widget.ImageView imgClose;

    @NonNull
    public final android.widget.ImageView imgLimit;

    @NonNull
    public final android.widget.ImageView imgPayment;

    /**
     * An SVGAImageView from the SVGA player library. Animation playback is started and stopped on
     * this view by the code that uses the binding.
     */
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgTime;

    @NonNull
    public final android.widget.TextView tvCenter;

    @NonNull
    public final android.widget.TextView tvChannelName;

    @NonNull
    public final android.widget.TextView tvContinue;

    /**
     * tvDiamond, tvPrice and tvSave are separate views, so each amount is set on its own.
     */
    @NonNull
    public final android.widget.TextView tvDiamond;

    @NonNull
    public final android.widget.TextView tvLimitContent;

    @NonNull
    public final android.widget.TextView tvPaymentTitle;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvSave;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Typed as ImageView despite its v prefix, so image methods apply directly.
     */
    @NonNull
    public final android.widget.ImageView vTopBg;

    /**
     * Nineteen view parameters in a fixed order. Many share a type (ten TextViews, four
     * ConstraintLayouts, four ImageViews), so the compiler cannot catch a subclass passing two of
     * them swapped.
     */
    protected LimitedTimeDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout clPaymentCard,
            androidx.constraintlayout.widget.ConstraintLayout clPaymentMethod,
            androidx.constraintlayout.widget.ConstraintLayout clSave,
            androidx.constraintlayout.widget.ConstraintLayout clTime,
            android.widget.ImageView imgClose,
            android.widget.ImageView imgLimit,
            android.widget.ImageView imgPayment,
            com.opensource.svgaplayer.SVGAImageView svgTime,
            android.widget.TextView tvCenter,
            android.widget.TextView tvChannelName,
            android.widget.TextView tvContinue,
            android.widget.TextView tvDiamond,
            android.widget.TextView tvLimitContent,
            android.widget.TextView tvPaymentTitle,
            android.widget.TextView tvPrice,
            android.widget.TextView tvSave,
            android.widget.TextView tvTime,
            android.widget.TextView tvTitle,
            android.widget.ImageView vTopBg) {
        // _localFieldCount goes to ViewDataBinding, which sizes the observed-field tracking for
        // the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.clPaymentCard = clPaymentCard;
        this.clPaymentMethod = clPaymentMethod;
        this.clSave = clSave;
        this.clTime = clTime;
        this.imgClose = imgClose;
        this.imgLimit = imgLimit;
        this.imgPayment = imgPayment;
        this.svgTime = svgTime;
        this.tvCenter = tvCenter;
        this.tvChannelName = tvChannelName;
        this.tvContinue = tvContinue;
        this.tvDiamond = tvDiamond;
        this.tvLimitContent = tvLimitContent;
        this.tvPaymentTitle = tvPaymentTitle;
        this.tvPrice = tvPrice;
        this.tvSave = tvSave;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.vTopBg = vTopBg;
    }
}
