/*
 * Declares sixteen public final view references for a free-call layout, including a small CardView
 * holding a TextureView preview, camera-switch, decline and gift controls, time labels, an SVGA
 * view, and mute and swap buttons typed as TextView. The constructor hands the binding component,
 * root and local field count to ViewDataBinding and then copies each view argument into its field.
 * A subclass must pass the views in the declared parameter order, ending with muteButton and
 * swapButton.
 */
package com.quabeno.live.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.widget.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class FreeCallBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView btnGift;
    @NonNull
    public final CardView cardSmall;
    @NonNull
    public final ImageView imgDecline;
    @NonNull
    public final CircleImageView imgHeader;
    @NonNull
    public final ImageView imgLocation;
    @NonNull
    public final ImageView imgSwitchCamera;
    /**
     * Typed as the SVGA player's image view, so the subclass cast must match.
     */
    @NonNull
    public final SVGAImageView svgFree;
    /**
     * A TextureView, so the subclass must cast its slot to TextureView rather than a generic View.
     */
    @NonNull
    public final TextureView textureSmall;
    @NonNull
    public final TextView tvDecline;
    @NonNull
    public final TextView tvFreeTime;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSwitchCamera;
    @NonNull
    public final TextView tvTime;

    /**
     * Declared as a TextView even though it is used as a button. The layout view under this id
     * must be a TextView or a subclass of it, or the cast in FreeCallBindingImpl fails.
     */
    @NonNull
    public final TextView muteButton;

    @NonNull
    public final TextView swapButton;

    /**
     * muteButton and swapButton follow tvTime as the final two parameters. Both are TextView, so
     * swapping them at a call site compiles but exposes each button under the other's name.
     */
    protected FreeCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView btnGift
        , CardView cardSmall
        , ImageView imgDecline
        , CircleImageView imgHeader
        , ImageView imgLocation
        , ImageView imgSwitchCamera
        , SVGAImageView svgFree
        , TextureView textureSmall
        , TextView tvDecline
        , TextView tvFreeTime
        , TextView tvLocation
        , TextView tvName
        , TextView tvSwitchCamera
        , TextView tvTime
    , TextView muteButton, TextView swapButton) {
        // The superclass has to be initialized before any field is assigned. FreeCallBindingImpl
        // passes 0 as localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.btnGift = btnGift;
        this.cardSmall = cardSmall;
        this.imgDecline = imgDecline;
        this.imgHeader = imgHeader;
        this.imgLocation = imgLocation;
        this.imgSwitchCamera = imgSwitchCamera;
        this.svgFree = svgFree;
        this.textureSmall = textureSmall;
        this.tvDecline = tvDecline;
        this.tvFreeTime = tvFreeTime;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvSwitchCamera = tvSwitchCamera;
        this.tvTime = tvTime;
        this.muteButton = muteButton;
        this.swapButton = swapButton;
    }

}
