/*
 * Glide bitmap transformation that rounds each corner. The constructors convert the four radii
 * from dp to pixels once, and transform hands them to Glide's TransformationUtils.roundedCorners.
 * equals, hashCode and updateDiskCacheKey are all derived from those pixel radii, so Glide treats
 * instances with equal radii as the same transformation when it reuses cached results.
 */
package com.cloud.im.ui.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of a picture; radii are given in dp.
 */
public class RoundedCornerTransformation extends BitmapTransformation {

    /**
     * Mixed into the hash and the disk cache key, so this transformation's cached results stay
     * separate from other transformations.
     */
    private static final String ID = "com.cloud.im.ui.image.RoundedCornerTransformation";

    private final float topLeft;
    private final float topRight;
    private final float bottomRight;
    private final float bottomLeft;

    /** Every corner rounded with the same radius. */
    public RoundedCornerTransformation(Context context, int radiusDp) {
        this(context, radiusDp, radiusDp, radiusDp, radiusDp);
    }

    /** Each corner with its own radius, clockwise from the top left. */
    public RoundedCornerTransformation(Context context, int topLeftDp, int topRightDp, int bottomRightDp,
                                       int bottomLeftDp) {
        // Example: 8 dp on a density-3 screen gives 24 px per corner. Because equality compares
        // pixels, two instances built with different densities are not equal.
        float density = context.getResources().getDisplayMetrics().density;
        topLeft = topLeftDp * density;
        topRight = topRightDp * density;
        bottomRight = bottomRightDp * density;
        bottomLeft = bottomLeftDp * density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the pixel radii are applied to the bitmap exactly as
        // Glide passes it in.
        return TransformationUtils.roundedCorners(pool, toTransform, topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornerTransformation)) {
            return false;
        }
        RoundedCornerTransformation other = (RoundedCornerTransformation) o;
        return topLeft == other.topLeft && topRight == other.topRight && bottomRight == other.bottomRight
                && bottomLeft == other.bottomLeft;
    }

    @Override
    public int hashCode() {
        // A weighted sum of the radii mixed with the ID hash. Equal radii always give equal
        // hashes, which is what equals requires, but different radii may still share a hash.
        return ID.hashCode() * 31 + Float.floatToIntBits(topLeft + 2 * topRight + 3 * bottomRight + 4 * bottomLeft);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // 16 bytes, four floats of four bytes each, written in the same corner order that equals
        // compares.
        messageDigest.update(ByteBuffer.allocate(16).putFloat(topLeft).putFloat(topRight)
                .putFloat(bottomRight).putFloat(bottomLeft).array());
    }
}
