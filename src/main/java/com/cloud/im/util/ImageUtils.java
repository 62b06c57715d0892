/*
 * Fetches a drawable resource through the view's context without touching the view, so the caller
 * must apply the returned drawable itself.
 */
package com.cloud.im.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * Picture loading helpers.
 */
public class ImageUtils {

    /** The placeholder to show in the view while its picture loads. */
    public static Drawable setDefRequestOpt(ImageView view, int placeholderRes) {
        return ContextCompat.getDrawable(view.getContext(), placeholderRes);
    }
}
