/*
 * Wraps the grid's child layout in a catch for IndexOutOfBoundsException only; any other exception
 * still propagates.
 */
package com.quabeno.live.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid layout manager that survives the adapter changing under a running layout: the
 * "inconsistency detected" IndexOutOfBoundsException is logged and the layout skipped instead of
 * crashing the app.
 */
public class CustomGridLayoutManager extends GridLayoutManager {
    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The pass ends with whatever children it had placed, and nothing retries it here.
            e.printStackTrace();
        }
    }
}
