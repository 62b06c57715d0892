/*
 * Turns the height spec into an at-most limit before the normal measuring runs.
 */
package com.quabeno.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list in a dialog that grows with its rows up to 60% of the screen height, then scrolls.
 */
public class MaxHeightRecyclerView extends RecyclerView {
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // On a screen 2000 px tall the cap is 1200. A parent limit of 800 lowers it to 800, while
        // an unspecified spec keeps 1200.
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.6f);
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED) {
            maxHeight = Math.min(maxHeight, MeasureSpec.getSize(heightSpec));
        }
        // An exact height from the parent also becomes an at-most limit, so the list can end up
        // shorter than that height.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
