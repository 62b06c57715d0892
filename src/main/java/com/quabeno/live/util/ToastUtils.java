/*
 * Wraps Toast.makeText so the toast is always built on the context's application context rather
 * than on the context passed in.
 */
package com.quabeno.live.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Plain text toasts on the application context, so a toast made from a closing screen still shows.
 */
public class ToastUtils {
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context.getApplicationContext(), resId, duration);
    }

    public static void show(Context context, CharSequence text, int duration) {
        // Builds the toast and shows it at once; the Toast is not returned.
        makeText(context, text, duration).show();
    }
}
