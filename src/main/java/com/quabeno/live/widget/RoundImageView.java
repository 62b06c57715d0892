/*
 * Clips the image's drawing to a rounded rectangle the size of the view, rebuilding the path on
 * every draw so a change of size needs no extra hook.
 */
package com.quabeno.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with rounded corners (8dp).
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 8dp in pixels; for example, at density 2.75 the radius is 22px.
        float radius = 8 * getResources().getDisplayMetrics().density;
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Saving and restoring around the clip confines it to the image drawn by super.onDraw,
        // leaving later drawing on the same canvas unclipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
