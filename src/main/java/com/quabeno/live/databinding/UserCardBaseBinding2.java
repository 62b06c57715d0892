/*
 * Holds final references to the sixteen views of a user card layout. These include a
 * ConstraintLayout under contentView, two CircleImageViews, an IMSVGAImageView, and several image
 * and text views. A subclass constructor resolves every view and passes it in once, so callers use
 * the fields directly. Because the views are final and public, code outside can change their
 * content but cannot replace them.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.widget.CircleImageView;
import com.cloud.im.ui.widget.IMSVGAImageView;

public abstract class UserCardBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final TextView formNick;

    @NonNull
    public final TextView formTips;

    /**
     * fromHead and imgHeaderIcon are both CircleImageView, so the compiler cannot tell them apart
     * if the subclass passes them in the wrong order.
     */
    @NonNull
    public final CircleImageView fromHead;

    @NonNull
    public final ImageView imgGameIcon;

    @NonNull
    public final CircleImageView imgHeaderIcon;

    @NonNull
    public final ImageView imgHeart;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgLocation;

    @NonNull
    public final IMSVGAImageView imgSvg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvPeopleNum;

    @NonNull
    public final TextView tvType;

    /**
     * Assigns the sixteen arguments in order. Many of them share the ImageView or TextView type,
     * so only the subclass casts keep each view in its correct field. A wrong order compiles and
     * shows no error at run time.
     */
    protected UserCardBaseBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout, ConstraintLayout contentView, TextView formNick, TextView formTips
          , CircleImageView fromHead, ImageView imgGameIcon, CircleImageView imgHeaderIcon, ImageView imgHeart
          , ImageView imgIcon, ImageView imgLocation, IMSVGAImageView imgSvg, ImageView ivClose
          , TextView tvName, TextView tvOk, TextView tvPeopleNum, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.contentView = contentView;
        this.formNick = formNick;
        this.formTips = formTips;
        this.fromHead = fromHead;
        this.imgGameIcon = imgGameIcon;
        this.imgHeaderIcon = imgHeaderIcon;
        this.imgHeart = imgHeart;
        this.imgIcon = imgIcon;
        this.imgLocation = imgLocation;
        this.imgSvg = imgSvg;
        this.ivClose = ivClose;
        this.tvName = tvName;
        this.tvOk = tvOk;
        this.tvPeopleNum = tvPeopleNum;
        this.tvType = tvType;
    }

}
