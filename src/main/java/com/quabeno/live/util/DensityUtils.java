/*
 * Converts dp to whole pixels with the app's display density, rounding half up: 10dp at density
 * 1.5 gives 15.5, cast to 15.
 */
package com.quabeno.live.util;

import com.quabeno.live.SocialApplication;

public class DensityUtils {
    public static int dpToPx(float dp) {
        final float scale = SocialApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
