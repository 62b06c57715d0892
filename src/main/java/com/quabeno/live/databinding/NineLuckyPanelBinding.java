/*
 * Holds the views of one nine-lucky panel cell and provides static factories that inflate
 * R.layout.holder_nine_lucky_panel into this binding type. The views are an icon, a title, a
 * highlight view, a frame view and a RoundImageView photo. The three-argument inflate delegates to
 * the four-argument one with the default binding component, and that one asks DataBindingUtil to
 * inflate the layout and build the binding.
 */
package com.quabeno.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.quabeno.live.widget.RoundImageView;

public abstract class NineLuckyPanelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View highlightView;

    @NonNull
    public final View frameView;

    @NonNull
    public final RoundImageView photoImage;

    /**
     * Stores each view once, in field order; highlightView and frameView share the View type, so
     * swapping those arguments would compile but wire the wrong view.
     */
    protected NineLuckyPanelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView iconImage, TextView titleText, View highlightView, View frameView,
        RoundImageView photoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.highlightView = highlightView;
        this.frameView = frameView;
        this.photoImage = photoImage;
    }

    @NonNull
    public static NineLuckyPanelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NineLuckyPanelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NineLuckyPanelBinding>inflate(inflater, R.layout.holder_nine_lucky_panel, root, attachToRoot, bindingComponent);
    }
}
