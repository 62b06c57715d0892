/*
 * Declares final, typed references to ten views of an anchor item, including a PileLayout and a
 * CircleImageView, for a ViewDataBinding subclass to fill. The only way in is the protected
 * constructor. It passes the binding component, root and observable-field count to
 * ViewDataBinding, then stores each view once.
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
import com.quabeno.live.widget.PileLayout;

public abstract class AnchorPileBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imgHi;
    @NonNull
    public final CircleImageView imgIcon;
    @NonNull
    public final ImageView imgLocation;
    @NonNull
    public final PileLayout lineItem;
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
     * rootLayout receives whatever view the subclass passes; in AnchorPileBindingImpl that is
     * cl_parent rather than the layout's outer root. tvState is typed as a plain View, so callers
     * need a cast to treat it as text.
     */
    protected AnchorPileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageView imgHi
        , CircleImageView imgIcon
        , ImageView imgLocation
        , PileLayout lineItem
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
        this.lineItem = lineItem;
        this.llState = llState;
        this.tvAge = tvAge;
        this.tvName = tvName;
        this.tvNation = tvNation;
        this.tvState = tvState;
    }
}
