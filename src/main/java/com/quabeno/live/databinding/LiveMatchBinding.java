/*
 * Declares the views of a match screen as public final fields: an icon, a circular avatar, a like
 * icon, an SVGA animation background and a match text. The protected constructor sets each field
 * once, after the ViewDataBinding base has taken the component, root and local field count.
 */
package com.quabeno.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.widget.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class LiveMatchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final SVGAImageView svgBackground;
    @NonNull
    public final TextView matchText;

    protected LiveMatchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                               ImageView icon, CircleImageView avatar, ImageView likeIcon, SVGAImageView svgBackground, TextView matchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.avatar = avatar;
        this.likeIcon = likeIcon;
        this.svgBackground = svgBackground;
        this.matchText = matchText;
    }
}
