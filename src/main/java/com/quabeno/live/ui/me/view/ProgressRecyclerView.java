/*
 * A RecyclerView that takes no touch input at all, so it cannot be dragged and moves only when
 * scrolled from code.
 */
package com.quabeno.live.ui.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ProgressRecyclerView extends RecyclerView {
    public ProgressRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ProgressRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false never steals touches for scrolling, leaving them to child views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    /**
     * Not consuming the event lets it pass back up to the parent views.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
