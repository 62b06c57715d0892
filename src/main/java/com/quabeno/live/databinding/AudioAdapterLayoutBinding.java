/*
 * Gives typed access to ten views of item_audio_adapter_layout, including a CircleImageView and an
 * IMSVGAImageView, and inflates that layout through DataBindingUtil. Callers pick an inflate
 * overload: the short one adds the default DataBindingComponent and delegates to the long one,
 * which returns the binding for the layout. The constructor initialises ViewDataBinding first,
 * then stores each view in a final field that never changes afterwards.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;
import com.cloud.im.ui.widget.IMSVGAImageView;

public abstract class AudioAdapterLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final CircleImageView civAvatar;
    @NonNull
    public final ImageView imgLocation;
    @NonNull
    public final ImageView imgBorder;
    @NonNull
    public final ImageView imgBadge;
    @NonNull
    public final IMSVGAImageView svgaEffect;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvNation;
    /**
     * A subclass must pass views in exactly this order. imgIcon, imgLocation, imgBorder and
     * imgBadge are all ImageView, and tvName, tvAge and tvNation are all TextView, so a swap
     * within either group compiles and binds the wrong view.
     */
    protected AudioAdapterLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageView imgIcon
        , CircleImageView civAvatar
        , ImageView imgLocation
        , ImageView imgBorder
        , ImageView imgBadge
        , IMSVGAImageView svgaEffect
        , TextView tvName
        , TextView tvAge
        , TextView tvNation
    ) {
        // localFieldCount goes to ViewDataBinding, which uses it to size its observable-field
        // tracking.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imgIcon = imgIcon;
        this.civAvatar = civAvatar;
        this.imgLocation = imgLocation;
        this.imgBorder = imgBorder;
        this.imgBadge = imgBadge;
        this.svgaEffect = svgaEffect;
        this.tvName = tvName;
        this.tvAge = tvAge;
        this.tvNation = tvNation;
    }

    @NonNull
    public static AudioAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component set with DataBindingUtil.setDefaultComponent,
        // or null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AudioAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true with a non-null root adds the inflated view to root; otherwise root
        // only supplies layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_audio_adapter_layout, root, attachToRoot, bindingComponent);
    }
}
