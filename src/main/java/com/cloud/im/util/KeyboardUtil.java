/*
 * Watches every layout pass of an activity's window and takes the keyboard height to be the part
 * of the window below the visible frame. Only a change in that height reaches the listener.
 */
package com.cloud.im.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard of an activity opens and closes, with its height in px.
 */
public class KeyboardUtil {

    public interface KeyboardListener {
        void onKeyboardShow(int height);

        void onKeyboardHide(int height);
    }

    /**
     * The layout listener is never removed, so it lasts as long as the window.
     */
    public static void setKeyboardListener(Activity activity, KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            // Height at the last change, starting at 0, so a hide can report the height that was
            // shown.
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                // Example: a 2000 px window whose visible bottom is 1200 gives 800, which exceeds
                // 333 and so counts as a keyboard.
                int height = root.getHeight() - visible.bottom;
                // Less than a sixth of the screen is taken to be the navigation bar, not a keyboard.
                if (height < root.getHeight() / 6) {
                    height = 0;
                }
                if (height == lastHeight) {
                    return;
                }
                if (height > 0) {
                    listener.onKeyboardShow(height);
                } else {
                    // lastHeight is updated only after this call, so hide receives the height the
                    // keyboard had while open.
                    listener.onKeyboardHide(lastHeight);
                }
                lastHeight = height;
            }
        });
    }
}
