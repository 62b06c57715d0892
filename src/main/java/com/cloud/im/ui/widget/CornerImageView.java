/*
 * setCorners fills the eight-value radii array in Path order: top-left, top-right, bottom-right,
 * bottom-left, each as an x and a y radius. It then invalidates the view. onDraw builds a rounded
 * path at the view's current size on every draw and clips the canvas to it before the image draws.
 */
package com.cloud.im.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose corners are clipped round; radii are given in dp.
 */
public class CornerImageView extends AppCompatImageView {

    /**
     * One x and y radius pair per corner, in pixels. All values are zero until setCorners runs,
     * which gives square corners.
     */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public CornerImageView(Context context) {
        super(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the corner radii: a base radius for every corner, plus an extra radius for the left-top,
     * left-bottom, right-top and right-bottom corner (so the second and fourth value mirror each
     * other between left-to-right and right-to-left layouts).
     */
    public void setCorners(int radius, int leftTop, int leftBottom, int rightTop, int rightBottom) {
        float density = getResources().getDisplayMetrics().density;
        // Example: radius 4 and leftTop 8 on a density-2 screen give 24 px for the top-left
        // corner.
        setRadius(0, (radius + leftTop) * density);
        setRadius(1, (radius + rightTop) * density);
        setRadius(2, (radius + rightBottom) * density);
        setRadius(3, (radius + leftBottom) * density);
        invalidate();
    }

    /** The same as {@link #setCorners}: the extra radius of each corner on top of the base one. */
    public void setCornerOffsets(int radius, int leftTop, int leftBottom, int rightTop, int rightBottom) {
        setCorners(radius, leftTop, leftBottom, rightTop, rightBottom);
    }

    /**
     * The x and y radius get the same value, so each corner is a circular arc.
     */
    private void setRadius(int corner, float value) {
        radii[corner * 2] = value;
        radii[corner * 2 + 1] = value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The path covers the view's full size and ignores padding.
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // save and restoreToCount limit the clip to this view's own drawing, so later drawing on
        // the canvas is not clipped.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
