/*
 * Declares twelve public final view references for a calling layout, covering a location row, a
 * decline button and text, a name and price, an SVGA animation view and a background view. The
 * constructor passes the binding component, root and local field count up to ViewDataBinding and
 * then stores each view argument in the field of the same name. A subclass has to supply the views
 * in exactly this parameter order.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.widget.CircleImageView;
import com.quabeno.live.widget.RippleImageView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class CallingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout clLocation;
    @NonNull
    public final ImageView imgDecline;
    @NonNull
    public final CircleImageView imgIcon;
    @NonNull
    public final ImageView imgLocation;
    @NonNull
    public final RippleImageView ripple;
    /**
     * Typed as the SVGA player's image view, so the subclass must cast its slot to SVGAImageView,
     * not a plain ImageView.
     */
    @NonNull
    public final SVGAImageView svgConnecting;
    @NonNull
    public final TextView tvCalling;
    @NonNull
    public final TextView tvDecline;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final View vBg;

    protected CallingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout clLocation
        , ImageView imgDecline
        , CircleImageView imgIcon
        , ImageView imgLocation
        , RippleImageView ripple
        , SVGAImageView svgConnecting
        , TextView tvCalling
        , TextView tvDecline
        , TextView tvLocation
        , TextView tvName
        , TextView tvPrice
        , View vBg
    ) {
        // The superclass has to be initialized first. localFieldCount tells it how many observable
        // fields to track, and CallingBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        // Fields are assigned by position. A subclass that swaps two views of the same type, such
        // as tvName and tvLocation, still compiles but exposes the wrong view under each name.
        this.clLocation = clLocation;
        this.imgDecline = imgDecline;
        this.imgIcon = imgIcon;
        this.imgLocation = imgLocation;
        this.ripple = ripple;
        this.svgConnecting = svgConnecting;
        this.tvCalling = tvCalling;
        this.tvDecline = tvDecline;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.vBg = vBg;
    }

}
