/*
 * Rounds dp times the screen density to whole pixels: 16 dp at density 2.75 gives 44 px.
 */
package com.quabeno.live.imagepicker.util;

import android.content.Context;

/** Converts density-independent pixels to pixels for the given context's screen. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
