/*
 * A Glide transformation whose output bitmap depends on the radius and the four corner flags.
 * transform centre-crops to the target size, then paints the image as a rounded rectangle. Corners
 * turned off are repainted square. key() folds all settings into one string that equals, hashCode
 * and the disk-cache key share, so Glide's caches tell different settings apart.
 */
package com.quabeno.live.util.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Centre-crops and rounds the corners by radius pixels; setCorners chooses which corners are
 * rounded (all are, until set).
 */
public class CornerTransform extends BitmapTransformation {
    /**
     * Corner radius in pixels of the cropped bitmap, used for both x and y.
     */
    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * Changes the key, so the same instance must not be changed while a load that uses it is in
     * flight.
     */
    public void setCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Crop first, so the corners are rounded at the final size and not scaled afterwards.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth();
        int h = source.getHeight();
        // ARGB_8888 with alpha set keeps the cut-off corners transparent instead of filled.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps the cropped bitmap one-to-one onto the canvas, so any shape drawn with
        // this paint fills with the image's own pixels.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // Corners that stay square are painted over with plain squares.
        if (!leftTop) {
            // Each square is radius by radius at its corner; for a 200x100 image with radius 20,
            // rightTop false fills x 180-200, y 0-20.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            canvas.drawRect(w - radius, 0, w, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, h - radius, radius, h, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(w - radius, h - radius, w, h, paint);
        }
        return result;
    }

    private String key() {
        // For radius 20 with all corners on this gives "...CornerTransform:20.0:truetruetruetrue";
        // the flags run together but always in the same order, so each combination stays distinct.
        return "com.quabeno.live.util.transform.CornerTransform:" + radius + ":" + leftTop + rightTop
                + leftBottom + rightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must change whenever the output would, or Glide serves a disk-cached bitmap made with
        // other corners.
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when radius and all four flags match, which lets Glide reuse
        // memory-cached results across instances.
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
