/*
 * Image view that draws four rounded corner brackets around its content, like a viewfinder frame.
 * Each bracket is two filled bars along the edges plus a quarter-circle arc stroked between them,
 * all in one color read from the view's styled attributes. All sizes scale with the width:
 * onSizeChanged recomputes the stroke width, corner offset, bar length and inset bounds, and
 * onDraw draws nothing until that has run once. The corners are drawn before super.onDraw, so the
 * image drawable is painted over them.
 */
package com.quabeno.live.zego.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.quabeno.live.R;

public class OverLayerTopView extends AppCompatImageView {
    /**
     * Reused for each of the four arcs, so drawing allocates no new rectangles.
     */
    private RectF arcRect = new RectF();
    /**
     * Starting value only; initPaints applies it, and onSizeChanged replaces it with 0.6% of the
     * view width.
     */
    private int strokeWidth = 4;
    /**
     * Also the arc radius, because each arc rectangle is cornerOffset * 2 wide and tall.
     */
    private int cornerOffset = 50; // 圆角偏移
    private int cornerLength = 100; // 角直线的长度
    private Paint strokePaint, fillPaint;
    private int color;

    /**
     * Null until the first size change; it is inset by strokeWidth on each side so the bars drawn
     * just outside it stay inside the view.
     */
    private Rect bounds;


    public OverLayerTopView(Context context) {
        this(context, null);
    }

    public OverLayerTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverLayerTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The color must be read before initialize, because initPaints copies it into both paints.
        readStyleAttributes(context, attrs);
        initialize(context);
    }


    private void initialize(Context context) {
        initPaints();
    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        //读取自定义的属性值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OverLayerTopView);
        // Index 0 is the first attribute of the OverLayerTopView styleable; the fallback color is
        // used when the layout does not set it.
        color = a.getColor(0, Color.parseColor("#FF7AEA")); //背景框的颜色
        a.recycle();
    }

    private void initPaints() {
        // Default fill style, used for the straight bars.
        fillPaint = new Paint();
        fillPaint.setColor(color);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(color);
        strokePaint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With a width of 1000 px this gives strokeWidth 6, cornerOffset 80 and cornerLength 200;
        // the int casts truncate, so a width under 167 px gives a stroke width of 0, which Paint
        // draws as a hairline.
        strokeWidth = (int) (0.006f * w);
        strokePaint.setStrokeWidth(strokeWidth);
        cornerOffset = (int) (0.08f * w);
        cornerLength = (int) (0.2f * w);
        // For 1000 x 800 the bounds are (6, 6, 994, 794).
        bounds = new Rect(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips drawing until onSizeChanged has built bounds.
        if (bounds == null) return;
        drawCorners(canvas);
        super.onDraw(canvas);
    }

    private void drawCorners(Canvas canvas) {
        // left-bottom
        canvas.drawRect(bounds.left - strokeWidth + cornerOffset, bounds.bottom, bounds.left + cornerOffset + cornerLength, bounds.bottom + strokeWidth, fillPaint);
        canvas.drawRect(bounds.left - strokeWidth, bounds.bottom - cornerOffset - cornerLength, bounds.left, bounds.bottom - cornerOffset, fillPaint);
        // The arc rectangle is shifted by half a stroke so the stroked arc sits centered on the
        // same band as the bars.
        setArcRect(bounds.left - strokeWidth / 2, bounds.bottom - strokeWidth / 2 - (cornerOffset * 2), bounds.left + (cornerOffset * 2), bounds.bottom + strokeWidth / 2);
        // Android measures angles clockwise from the 3 o'clock position, so 90 to 180 degrees is
        // the lower-left quarter.
        canvas.drawArc(arcRect, 90.0f, 90.0f, false, strokePaint);

        // left-top
        canvas.drawRect(bounds.left - strokeWidth + cornerOffset, bounds.top - strokeWidth, bounds.left + cornerOffset + cornerLength, bounds.top, fillPaint);
        canvas.drawRect(bounds.left - strokeWidth, bounds.top + cornerOffset, bounds.left, bounds.top + cornerOffset + cornerLength, fillPaint);
        setArcRect(bounds.left - strokeWidth / 2, bounds.top - strokeWidth / 2, bounds.left + (cornerOffset * 2), bounds.top + strokeWidth / 2 + (cornerOffset * 2));
        // 180 to 270 degrees is the upper-left quarter.
        canvas.drawArc(arcRect, 180.0f, 90.0f, false, strokePaint);

        // right-top
        canvas.drawRect(bounds.right - cornerOffset - cornerLength, bounds.top - strokeWidth, bounds.right + strokeWidth - cornerOffset, bounds.top, fillPaint);
        canvas.drawRect(bounds.right, bounds.top + cornerOffset, bounds.right + strokeWidth, bounds.top + cornerOffset + cornerLength, fillPaint);
        setArcRect(bounds.right - (cornerOffset * 2), bounds.top - strokeWidth / 2, bounds.right + strokeWidth / 2, bounds.top + strokeWidth / 2 + (cornerOffset * 2));
        // 270 to 360 degrees is the upper-right quarter.
        canvas.drawArc(arcRect, 270.0f, 90.0f, false, strokePaint);

        // right-bottom
        canvas.drawRect(bounds.right - cornerOffset - cornerLength, bounds.bottom, bounds.right + strokeWidth - cornerOffset, bounds.bottom + strokeWidth, fillPaint);
        canvas.drawRect(bounds.right, bounds.bottom - cornerOffset - cornerLength, bounds.right + strokeWidth, bounds.bottom - cornerOffset, fillPaint);
        setArcRect(bounds.right - (cornerOffset * 2), bounds.bottom - strokeWidth / 2 - (cornerOffset * 2), bounds.right + strokeWidth / 2, bounds.bottom + strokeWidth / 2);
        // 0 to 90 degrees is the lower-right quarter.
        canvas.drawArc(arcRect, 0.0f, 90.0f, false, strokePaint);
    }

    private void setArcRect(int left, int top, int right, int bottom) {
        arcRect.left = left;
        arcRect.top = top;
        arcRect.right = right;
        arcRect.bottom = bottom;
    }
}
