/*
 * Reads the layout direction from the context's current resource configuration, so the answer
 * follows that context's locale.
 */
package com.cloud.im.ui.util;

import android.content.Context;
import android.view.View;

/**
 * Layout direction of the current configuration.
 */
public class LayoutUtil {

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
