/*
 * Same guard as the grid version, applied to a linear list. Both constructors pass straight to
 * LinearLayoutManager, so orientation and reverse layout behave as usual.
 */
package com.quabeno.live.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager that survives the adapter changing under a running layout: the
 * "inconsistency detected" IndexOutOfBoundsException is logged and the layout skipped instead of
 * crashing the app.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is swallowed; other exceptions from the layout still
            // reach the caller.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The stack trace is printed, and the pass ends with whatever was placed.
            e.printStackTrace();
        }
    }
}
