package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for SVGAPlayer's SVGADrawable (not served by any registry): the drawable of an
 * animation. It parses no frames, so it draws one solid oval over its bounds, which lets a
 * control that shows only an animation be seen; once its view has finished playing it (cleared)
 * it draws nothing, as a played-out animation shows nothing.
 */
public class SVGADrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    boolean cleared;

    public SVGADrawable(@NonNull SVGAVideoEntity videoItem) {
        paint.setColor(0xFFFFA726);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (!cleared) {
            canvas.drawOval(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
