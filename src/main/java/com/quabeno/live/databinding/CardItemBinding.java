/*
 * Holds typed references to the fourteen views of the anchor card item, so list code reads them as
 * fields instead of calling findViewById for each row. A subclass supplies the views through the
 * protected constructor. The constructor passes the binding component, root and observable-field
 * count up to ViewDataBinding and then stores the views in final fields. No values are bound here;
 * callers fill the views directly.
 */
package com.quabeno.live.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the anchor card item (item_anchor_plaza_layout).
 */
public abstract class CardItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clParent;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentView;

    /**
     * cosIcon is a LinearLayout container, not an ImageView, despite sitting among the image
     * fields.
     */
    @NonNull
    public final android.widget.LinearLayout cosIcon;

    @NonNull
    public final android.widget.ImageView imgBonusIcon;

    @NonNull
    public final android.widget.ImageView imgHi;

    @NonNull
    public final android.widget.ImageView imgHiBonusIcon;

    @NonNull
    public final android.widget.ImageView imgIcon;

    @NonNull
    public final android.widget.ImageView imgLocation;

    @NonNull
    public final android.widget.ImageView imgVideo;

    @NonNull
    public final android.widget.ImageView imgVoice;

    @NonNull
    public final android.widget.LinearLayout llState;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvNation;

    @NonNull
    public final android.widget.TextView tvState;

    /**
     * The argument order is fixed and unchecked beyond types. imgBonusIcon through imgVoice are
     * seven ImageViews in a row, so a swapped pair compiles and lands in the wrong fields.
     */
    protected CardItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout clParent,
            androidx.constraintlayout.widget.ConstraintLayout contentView,
            android.widget.LinearLayout cosIcon,
            android.widget.ImageView imgBonusIcon,
            android.widget.ImageView imgHi,
            android.widget.ImageView imgHiBonusIcon,
            android.widget.ImageView imgIcon,
            android.widget.ImageView imgLocation,
            android.widget.ImageView imgVideo,
            android.widget.ImageView imgVoice,
            android.widget.LinearLayout llState,
            android.widget.TextView tvName,
            android.widget.TextView tvNation,
            android.widget.TextView tvState) {
        // ViewDataBinding keeps one listener slot per local observable field. With 0, nothing is
        // observed and onFieldChange is never needed.
        super(_bindingComponent, _root, _localFieldCount);
        this.clParent = clParent;
        this.contentView = contentView;
        this.cosIcon = cosIcon;
        this.imgBonusIcon = imgBonusIcon;
        this.imgHi = imgHi;
        this.imgHiBonusIcon = imgHiBonusIcon;
        this.imgIcon = imgIcon;
        this.imgLocation = imgLocation;
        this.imgVideo = imgVideo;
        this.imgVoice = imgVoice;
        this.llState = llState;
        this.tvName = tvName;
        this.tvNation = tvNation;
        this.tvState = tvState;
    }
}
