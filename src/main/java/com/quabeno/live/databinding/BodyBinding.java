/*
 * Holds fixed references to the fifteen views of the connected voice-call body, so callers reach
 * them as typed fields instead of looking them up by id. A concrete subclass finds the views and
 * passes them to the protected constructor in its parameter order. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding, then stores each view once.
 * All fields are final, so a binding never swaps a view after construction.
 */
package com.quabeno.live.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the connected voice call body (include_voice_connected).
 */
public abstract class BodyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnGift;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRecharge;

    @NonNull
    public final android.widget.ImageView imgDecline;

    @NonNull
    public final com.quabeno.live.widget.CircleImageView imgIcon;

    @NonNull
    public final android.widget.ImageView imgLocation;

    @NonNull
    public final android.widget.ImageView imgSpeaker;

    @NonNull
    public final android.widget.ImageView imgSwitchCamera;

    /**
     * An SVGAImageView from the svgaplayer library, which plays SVGA animations. The caller must
     * supply that exact view type.
     */
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgRechargeFree;

    @NonNull
    public final android.widget.TextView tvDecline;

    @NonNull
    public final android.widget.TextView tvLiveRecharge;

    @NonNull
    public final android.widget.TextView tvLocation;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvSpeaker;

    @NonNull
    public final android.widget.TextView tvSwitchCamera;

    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Parameter order is the contract with subclasses. Several parameters share a type, such as
     * the ImageViews btnGift, imgDecline and imgLocation. If a caller passes them out of order,
     * they land in the wrong fields with no compile error.
     */
    protected BodyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView btnGift,
            androidx.constraintlayout.widget.ConstraintLayout clRecharge,
            android.widget.ImageView imgDecline,
            com.quabeno.live.widget.CircleImageView imgIcon,
            android.widget.ImageView imgLocation,
            android.widget.ImageView imgSpeaker,
            android.widget.ImageView imgSwitchCamera,
            com.opensource.svgaplayer.SVGAImageView svgRechargeFree,
            android.widget.TextView tvDecline,
            android.widget.TextView tvLiveRecharge,
            android.widget.TextView tvLocation,
            android.widget.TextView tvName,
            android.widget.TextView tvSpeaker,
            android.widget.TextView tvSwitchCamera,
            android.widget.TextView tvTime) {
        // ViewDataBinding sizes its per-observable listener storage from _localFieldCount. A
        // subclass that passes 0 tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGift = btnGift;
        this.clRecharge = clRecharge;
        this.imgDecline = imgDecline;
        this.imgIcon = imgIcon;
        this.imgLocation = imgLocation;
        this.imgSpeaker = imgSpeaker;
        this.imgSwitchCamera = imgSwitchCamera;
        this.svgRechargeFree = svgRechargeFree;
        this.tvDecline = tvDecline;
        this.tvLiveRecharge = tvLiveRecharge;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvSpeaker = tvSpeaker;
        this.tvSwitchCamera = tvSwitchCamera;
        this.tvTime = tvTime;
    }
}
