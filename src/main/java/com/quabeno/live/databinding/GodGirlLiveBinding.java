/*
 * Holds typed references to nine views of the item_god_girl_live_layout list item and inflates
 * that layout with the default DataBindingComponent. The views include text fields for age, city,
 * name and time, a CircleImageView avatar, a background ImageView and a level ImageView. There is
 * also a plain shadow View and an SVGAImageView from the svgaplayer library. The binding returned
 * by DataBindingUtil for this layout comes back as this abstract type.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.quabeno.live.R;
import com.quabeno.live.widget.CircleImageView;

/**
 * Hand-written in the shape of the class data binding generates for
 * layout/item_god_girl_live_layout.xml (list item), with the views its callers use.
 */
public abstract class GodGirlLiveBinding extends ViewDataBinding {
    @NonNull
    public final TextView ageText;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final ImageView levelImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View shadowView;

    @NonNull
    public final SVGAImageView svgaImage;

    @NonNull
    public final TextView timeText;

    /**
     * Arguments must arrive in this order. ageText and cityText are both TextViews, and bgImage
     * and levelImage are both ImageViews, so swapping either pair compiles but puts the wrong view
     * in a field.
     */
    protected GodGirlLiveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView ageText, CircleImageView avatarImage, ImageView bgImage, TextView cityText,
            ImageView levelImage, TextView nameText, View shadowView, SVGAImageView svgaImage,
            TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageText = ageText;
        this.avatarImage = avatarImage;
        this.bgImage = bgImage;
        this.cityText = cityText;
        this.levelImage = levelImage;
        this.nameText = nameText;
        this.shadowView = shadowView;
        this.svgaImage = svgaImage;
        this.timeText = timeText;
    }

    @NonNull
    public static GodGirlLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is used, so no custom binding adapters are supplied for this
        // inflation.
        return DataBindingUtil.inflate(inflater, R.layout.item_god_girl_live_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
