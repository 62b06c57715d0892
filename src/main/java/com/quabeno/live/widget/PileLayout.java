/*
 * Measures and lays out visible children left to right, or right to left in an RTL layout, moving
 * on by two thirds of each child's width. Later children draw over earlier ones, and gone children
 * take no space.
 */
package com.quabeno.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (avatars) in a row where each one covers the last third of the one before,
 * from the start side, centred vertically.
 */
public class PileLayout extends ViewGroup {
    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int step(View child) {
        // Uses integer math: a 100 px child steps 66, leaving 34 px for the next child to cover.
        return child.getMeasuredWidth() * 2 / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View last = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Every visible child adds its step; the last child's uncovered remainder is added
            // after the loop.
            width += step(child);
            height = Math.max(height, child.getMeasuredHeight());
            last = child;
        }
        if (last != null) {
            // Three 90 px avatars give steps of 60 + 60 + 60 = 180, plus 30 from the last one, for
            // 210 before padding.
            width += last.getMeasuredWidth() - step(last);
        }
        // resolveSize keeps the result within an at-most limit and takes an exact size as given.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        // In RTL the cursor starts at the right inner edge, and each child is placed so that it
        // ends there.
        int x = rtl ? getWidth() - getPaddingRight() : getPaddingLeft();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Each child is centred in the height left inside the padding.
            int top = getPaddingTop() + (innerHeight - h) / 2;
            int left = rtl ? x - w : x;
            child.layout(left, top, left + w, top + h);
            x += rtl ? -step(child) : step(child);
        }
    }
}
