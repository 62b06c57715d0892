/*
 * Forwards to BlurUtils.blur unchanged, so its radius, copy and in-place rules apply here too.
 */
package com.cloud.im.ui.image.blur;

import android.graphics.Bitmap;

/**
 * Blur used by the received private-photo row; the same blur as {@link BlurUtils}.
 */
public class BlurHelper {

    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        return BlurUtils.blur(source, radius, canReuseInBitmap);
    }
}
