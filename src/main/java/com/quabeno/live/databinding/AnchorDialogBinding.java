/*
 * Holds typed references to the nine views of the item_anchor_dialog layout and creates that
 * layout through DataBindingUtil. Callers use one of two static inflate methods: the
 * three-argument form fills in the default DataBindingComponent and forwards to the four-argument
 * form, which inflates the layout and returns its binding. Each view field is final and set once
 * in the constructor, so a subclass must supply every view when it calls super.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.FixedTextureVideoView;

public abstract class AnchorDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBg;
    @NonNull
    public final ImageView imgClick;
    @NonNull
    public final ImageView imgGoBg;
    @NonNull
    public final ImageView imgLocation;
    @NonNull
    public final LinearLayout llState;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNation;
    @NonNull
    public final FixedTextureVideoView videoView;
    /**
     * Four parameters share the ImageView type and two share TextView, so a swapped argument in a
     * subclass still compiles and silently binds the wrong view; localFieldCount goes straight to
     * ViewDataBinding, and AnchorDialogBindingImpl passes 0.
     */
    protected AnchorDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imgBg
        , ImageView imgClick
        , ImageView imgGoBg
        , ImageView imgLocation
        , LinearLayout llState
        , ProgressBar progressBar
        , TextView tvName
        , TextView tvNation
        , FixedTextureVideoView videoView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgBg = imgBg;
        this.imgClick = imgClick;
        this.imgGoBg = imgGoBg;
        this.imgLocation = imgLocation;
        this.llState = llState;
        this.progressBar = progressBar;
        this.tvName = tvName;
        this.tvNation = tvNation;
        this.videoView = videoView;
    }

    @NonNull
    public static AnchorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set with
        // DataBindingUtil.setDefaultComponent, or null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnchorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated view is added to root;
        // otherwise root, if given, only supplies layout parameters. The result is the library's
        // binding for R.layout.item_anchor_dialog, seen through this abstract type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_anchor_dialog, root, attachToRoot, bindingComponent);
    }
}
