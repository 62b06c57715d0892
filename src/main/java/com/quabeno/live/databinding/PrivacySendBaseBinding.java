/*
 * Holds final references to the seven views of a privacy-send dialog. These include a
 * CornerImageView for a message image and a LinearLayout under sendPrivacy. A subclass constructor
 * resolves each view and hands it over once, so callers reach the views as fields rather than by
 * ID lookups.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.im.ui.widget.CornerImageView;

public abstract class PrivacySendBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CornerImageView imMsgImage;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView sendFree;

    @NonNull
    public final LinearLayout sendPrivacy;

    @NonNull
    public final TextView tips;

    @NonNull
    public final TextView tvContent;

    /**
     * Copies each argument into its field. Several arguments share the types TextView and
     * LinearLayout, so the compiler cannot catch a swapped order; the subclass casts must keep to
     * this sequence.
     */
    protected PrivacySendBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout, CornerImageView imMsgImage, ImageView ivClose, TextView sendFree
          , LinearLayout sendPrivacy, TextView tips, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.imMsgImage = imMsgImage;
        this.ivClose = ivClose;
        this.sendFree = sendFree;
        this.sendPrivacy = sendPrivacy;
        this.tips = tips;
        this.tvContent = tvContent;
    }

}
