/*
 * Draws 27 index labels in equal rows down the view and maps a touch's Y to a row index. The
 * chosen field is shared: touches set it and notify the listener, setChooseIndex sets it from
 * outside, and onDraw colours that row. The listener fires only when the touched row changes, so
 * sliding within one letter reports it once.
 */
package com.quabeno.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z index at the side of a list: touching or sliding over a letter reports it, and the
 * letter of the list's current section is drawn highlighted.
 */
public class SlideBar extends View {
    public interface OnLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    /**
     * Row 0 is "#" and rows 1 to 26 are A to Z, which lets indexOf compute a row straight from a
     * character.
     */
    static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    /**
     * Row of the highlighted label; -1 highlights none.
     */
    private int chosen = -1;

    public SlideBar(Context context) {
        super(context);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    /** Highlights the letter (upper-cased; anything not A-Z counts as "#"); null clears it. */
    public void setChooseIndex(String letter) {
        chosen = indexOf(letter);
        invalidate();
    }

    static int indexOf(String letter) {
        if (letter == null || letter.isEmpty()) {
            return -1;
        }
        char c = Character.toUpperCase(letter.charAt(0));
        // For example, "b" becomes 'B' and row 2, while "3" gives row 0, which is "#".
        return c >= 'A' && c <= 'Z' ? c - 'A' + 1 : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets an equal share of the height; for example, 540px gives 20px rows.
        float cell = (float) getHeight() / LETTERS.length;
        // The text size is bounded by both row height and view width, so labels fit in short or
        // narrow bars.
        paint.setTextSize(Math.min(cell * 0.7f, getWidth() * 0.8f));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#FD5068") : Color.GRAY);
            // The baseline sits three quarters of the way down each row; for example, with 20px
            // rows, row 2 is drawn at y 55.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Y as a fraction of the height, times 27; for example, y 300 of 540 gives 15, "O".
        // Truncation toward zero maps a touch up to one row above the top to "#". Touches farther
        // out, or at or below the bottom, fall outside 0 to 26 and are ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index >= 0 && index < LETTERS.length && index != chosen
                && event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
            chosen = index;
            invalidate();
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        // Always consumes the event so the gesture's later moves keep arriving here.
        return true;
    }
}
