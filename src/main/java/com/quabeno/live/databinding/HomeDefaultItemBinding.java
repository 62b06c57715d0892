/*
 * Holds typed references to seven views of the item_home_default list item and inflates that
 * layout with the default DataBindingComponent. The views are four ImageViews, an SVGAImageView, a
 * plain View named topMargin and a name TextView. The binding DataBindingUtil creates for
 * R.layout.item_home_default is returned as this abstract type, and callers use the final public
 * fields set once by the constructor.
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

/**
 * Hand-written in the shape of the class data binding generates for layout/item_home_default.xml
 * (list item), with the views its callers use.
 */
public abstract class HomeDefaultItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgHi;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgLike;

    @NonNull
    public final ImageView imgVideo;

    @NonNull
    public final SVGAImageView svgHi;

    @NonNull
    public final View topMargin;

    @NonNull
    public final TextView tvName;

    /**
     * The four ImageView parameters come first and share a type, so the subclass must pass imgHi,
     * imgIcon, imgLike and imgVideo in exactly that order. A swap compiles but assigns the wrong
     * image to a field.
     */
    protected HomeDefaultItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imgHi, ImageView imgIcon, ImageView imgLike, ImageView imgVideo,
            SVGAImageView svgHi, View topMargin, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHi = imgHi;
        this.imgIcon = imgIcon;
        this.imgLike = imgLike;
        this.imgVideo = imgVideo;
        this.svgHi = svgHi;
        this.topMargin = topMargin;
        this.tvName = tvName;
    }

    @NonNull
    public static HomeDefaultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only provides layout parameters and the caller attaches
        // the view.
        return DataBindingUtil.inflate(inflater, R.layout.item_home_default, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
