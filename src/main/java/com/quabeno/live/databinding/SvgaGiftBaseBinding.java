/*
 * Holds final references to the nine views of a gift dialog. These include an IMSVGAImageView
 * under svga and a CircleImageView under head, plus text and icon views. A subclass constructor
 * resolves each view and passes it in once, so callers read fields rather than searching by ID.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.widget.CircleImageView;
import com.cloud.im.ui.widget.IMSVGAImageView;

public abstract class SvgaGiftBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final ImageView countryIcon;

    @NonNull
    public final CircleImageView head;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView nickAge;

    @NonNull
    public final TextView price;

    @NonNull
    public final IMSVGAImageView svga;

    @NonNull
    public final TextView tvOk;

    /**
     * Stores each argument in order. The four TextViews and two ImageViews mean a swapped argument
     * compiles and runs unnoticed, so this order must match the subclass casts, which do not
     * follow slot order.
     */
    protected SvgaGiftBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout, TextView countryText, ImageView countryIcon
          , CircleImageView head, ImageView ivClose, TextView nickAge, TextView price
          , IMSVGAImageView svga, TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.countryText = countryText;
        this.countryIcon = countryIcon;
        this.head = head;
        this.ivClose = ivClose;
        this.nickAge = nickAge;
        this.price = price;
        this.svga = svga;
        this.tvOk = tvOk;
    }

}
