/*
 * Declares final, typed references to eleven views of a user item, with a CircleImageView for
 * imgIcon, for a ViewDataBinding subclass to provide. The protected constructor is the only way
 * in: it initialises ViewDataBinding with the component, root and observable-field count, then
 * assigns every view once.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.widget.CircleImageView;

public abstract class UserItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imgHi;
    @NonNull
    public final CircleImageView imgIcon;
    @NonNull
    public final ImageView imgLocation;
    @NonNull
    public final ImageView imgVideo;
    @NonNull
    public final ImageView imgVoice;
    @NonNull
    public final LinearLayout llState;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNation;
    @NonNull
    public final View tvState;
    /**
     * rootLayout is whatever view the subclass passes; UserItemBindingImpl passes cl_parent from
     * slot 3, not the outer root. tvState is a plain View. imgHi, imgLocation, imgVideo and
     * imgVoice share the ImageView type, so a swap among them compiles and binds the wrong view.
     */
    protected UserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageView imgHi
        , CircleImageView imgIcon
        , ImageView imgLocation
        , ImageView imgVideo
        , ImageView imgVoice
        , LinearLayout llState
        , TextView tvAge
        , TextView tvName
        , TextView tvNation
        , View tvState
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imgHi = imgHi;
        this.imgIcon = imgIcon;
        this.imgLocation = imgLocation;
        this.imgVideo = imgVideo;
        this.imgVoice = imgVoice;
        this.llState = llState;
        this.tvAge = tvAge;
        this.tvName = tvName;
        this.tvNation = tvNation;
        this.tvState = tvState;
    }
}
