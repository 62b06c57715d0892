/*
 * Exposes the six views of a gift dialog layout as final public fields. The subclass constructor
 * sets them once from the views it resolves, so callers read them directly instead of searching by
 * ID.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GiftDialogBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final TextView giftPrice;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOk;

    /**
     * Stores each argument as given. Two ImageViews and three TextViews share types here, so
     * passing them in the wrong order would compile and run without error; the order must match
     * the subclass casts.
     */
    protected GiftDialogBaseBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout, ImageView giftImage, TextView giftPrice, ImageView ivClose,
          TextView tvContent, TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.giftImage = giftImage;
        this.giftPrice = giftPrice;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
    }

}
