/*
 * Abstract base exposing twelve views of an auth status screen as final fields, set once by the
 * protected constructor: two ConstraintLayouts, seven ImageViews and three TextViews. It has no
 * inflate helper, so instances come from a subclass constructor such as AuthStatusBinding, which
 * decides which found view fills each parameter.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AuthStatusBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cardView;
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final ImageView img3;
    @NonNull
    public final ImageView img4;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final ImageView imgNetIcon;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters are positional and several share a type, so a subclass that swaps two ImageView
     * or TextView arguments compiles but binds the wrong views to the fields.
     */
    protected AuthStatusBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout cardView
        , ConstraintLayout clTop
        , ImageView img1
        , ImageView img2
        , ImageView img3
        , ImageView img4
        , ImageView imgBack
        , ImageView imgIcon
        , ImageView imgNetIcon
        , TextView tvOk
        , TextView tvText
        , TextView tvTitle
        ) {
        // localFieldCount is the number of observable fields the subclass tracks;
        // AuthStatusBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.clTop = clTop;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.imgBack = imgBack;
        this.imgIcon = imgIcon;
        this.imgNetIcon = imgNetIcon;
        this.tvOk = tvOk;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }
}
