/*
 * Draws a ProgressBar with thin vertical marks over its normal progress drawing. Callers can add
 * marks, remove the last one or clear them all, and each of these changes redraws the bar.
 */
package com.quabeno.live.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;

import java.util.LinkedList;
import java.util.List;

public class RecordProgressBar extends ProgressBar {
    private List<Float> marks = new LinkedList<Float>();

    private int markColor;
    private int markWidth;
    private Paint markPaint = new Paint();

    public RecordProgressBar(Context context) {
        super(context);
    }

    public RecordProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Mark defaults are set only here, so an instance created in code keeps markWidth 0 until
        // setMarkWidth is called; the 2 is scaled by density into pixels.
        markColor = Color.WHITE;
        markWidth = (int) (2 * dm.density);

        markPaint.setColor(markColor);
        markPaint.setStyle(Paint.Style.FILL);
    }

    public void addMark(float mark) {
        marks.add(mark);
        invalidate();
    }

    public void removeLastMark() {
        if (marks.size() > 0) {
            marks.remove(marks.size() - 1);
            invalidate();
        }
    }

    public void setMarkColor(int markColor) {
        this.markColor = markColor;
        // The new colour shows on the next draw; no redraw is requested here.
        markPaint.setColor(markColor);
    }

    public void setMarkWidth(int markWidth) {
        this.markWidth = markWidth;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = getPaddingLeft();
        int startWidth = x;
        int rWidth = getWidth() - getPaddingRight();
        int tHeight = getPaddingTop();
        int bHeight = getHeight() - getPaddingBottom();

        // Each mark is a fraction of the bar's width, drawn as a thin bar centred on that spot
        for (float mark : marks) {
            // Example: left padding 10, width 210 and right padding 10 give a track from 10 to
            // 200, so mark 0.5 lands at 105 and a markWidth of 4 fills 103 to 107. The int cast
            // drops any fraction of a pixel first.
            float left = (int) (startWidth + (rWidth - startWidth) * mark);
            canvas.drawRect(left - markWidth / 2.0F, tHeight, left + markWidth
                    / 2.0F, bHeight, markPaint);
        }
    }

    public void clearMarks() {
        this.marks.clear();
        invalidate();
    }
}
