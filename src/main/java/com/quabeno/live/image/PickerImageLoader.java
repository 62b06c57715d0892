/*
 * Implements the picker's ImageLoader with Glide, tied to the given activity. Each path is opened
 * as a local File, decoded at exactly width by height, center-cropped into the ImageView, and
 * skips Glide's disk cache, so only memory caching applies.
 */
package com.quabeno.live.image;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.quabeno.live.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Loads the picker's local photos with Glide, scaled to the slot and not kept on disk again.
 */
public class PickerImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(new File(path))
                .apply(new RequestOptions().override(width, height).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }
}
