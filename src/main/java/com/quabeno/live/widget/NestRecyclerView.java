/*
 * Turns off nested scrolling in both constructors, with the one-argument one passing through the
 * other, so lists built in code and from XML behave alike.
 */
package com.quabeno.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list placed inside a scrolling parent: it leaves the scrolling to the parent.
 */
public class NestRecyclerView extends RecyclerView {
    public NestRecyclerView(Context context) {
        this(context, null);
    }

    public NestRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
