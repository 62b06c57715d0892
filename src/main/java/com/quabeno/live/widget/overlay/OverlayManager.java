/*
 * Holds one view and a duration. show attaches the view to the content frame of the activity at
 * the top of ActivityStack and schedules dismiss on the main looper. dismiss detaches the view
 * from whatever parent it has. The timer and a manual dismiss share the same runnable, so either
 * path cancels the other.
 */
package com.quabeno.live.widget.overlay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quabeno.live.util.ActivityStack;

/**
 * Shows a view over the top of the current screen for a while (e.g. the global gift banner):
 * it is added to the top activity's window content and removed after its time or on dismiss.
 */
public class OverlayManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One runnable instance, so removeCallbacks in dismiss can find and cancel it.
     */
    private final Runnable autoDismiss = this::dismiss;
    private View view;
    private long durationMillis;

    public static OverlayManager create() {
        return new OverlayManager();
    }

    public OverlayManager setView(View view, long durationMillis) {
        this.view = view;
        this.durationMillis = durationMillis;
        return this;
    }

    /** Does nothing without a view or a screen to show it on. */
    public void show() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // A view that already has a parent is still showing, so a second show neither adds it
        // twice, which addView would reject, nor posts another timer.
        if (view == null || activity == null || view.getParent() != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // Full width and its own height, pinned to the top of the content frame, and drawn over
        // the screen's existing children because it is added last.
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        handler.postDelayed(autoDismiss, durationMillis);
    }

    public void dismiss() {
        // Cancelling first stops a pending timer from removing the view after it has been shown
        // again.
        handler.removeCallbacks(autoDismiss);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
