/*
 * Converts dp to pixels by the display density, and dp2px forwards to dip2px. For example, 10dp at
 * density 2.75 is 27.5, which rounds to 28.
 */
package com.quabeno.live.widget.inapp;

import android.content.Context;

public class DensityUtil {
    /** dp to whole pixels, rounded to nearest. */
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }
}
