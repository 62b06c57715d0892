/*
 * Base binding for the item_location layout. It stores thirteen view references that a subclass
 * extracts from the inflated tree. Two static inflate overloads produce an instance through
 * DataBindingUtil, with the shorter one supplying the default binding component. The fields are
 * final and are assigned once in the constructor, so a binding never points at different views
 * later.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabeno.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class LocationItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout parentLayout;

    /**
     * Typed as ConstraintLayout, so the subclass must cast its view to that class.
     */
    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final ImageView boostIcon;

    @NonNull
    public final ImageView hiIcon;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView voiceIcon;

    /**
     * Also a ConstraintLayout, although the subclass finds it under an id with a different prefix.
     */
    @NonNull
    public final ConstraintLayout voiceLayout;

    /**
     * An animation view from the svgaplayer library, held alongside the plain hiIcon image.
     */
    @NonNull
    public final SVGAImageView hiSvga;

    /**
     * An svgaplayer animation view paired with voiceIcon.
     */
    @NonNull
    public final SVGAImageView voiceSvga;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView voiceTimeText;

    protected LocationItemBinding(DataBindingComponent bindingComponent, View root
            , int localFieldCount, ConstraintLayout parentLayout, ConstraintLayout contentView
            , ImageView boostIcon, ImageView hiIcon, ImageView iconImage, ImageView voiceIcon
            , ConstraintLayout voiceLayout, SVGAImageView hiSvga, SVGAImageView voiceSvga, TextView ageText
            , TextView locationText, TextView nameText, TextView voiceTimeText) {
        // localFieldCount is the number of observable fields ViewDataBinding tracks;
        // LocationCardBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.parentLayout = parentLayout;
        this.contentView = contentView;
        this.boostIcon = boostIcon;
        this.hiIcon = hiIcon;
        this.iconImage = iconImage;
        this.voiceIcon = voiceIcon;
        this.voiceLayout = voiceLayout;
        this.hiSvga = hiSvga;
        this.voiceSvga = voiceSvga;
        this.ageText = ageText;
        this.locationText = locationText;
        this.nameText = nameText;
        this.voiceTimeText = voiceTimeText;
    }

    @NonNull
    public static LocationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to LocationItemBinding on return; a binding of another type raises
        // ClassCastException. With attachToRoot true, the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_location, root, attachToRoot, bindingComponent);
    }

}
