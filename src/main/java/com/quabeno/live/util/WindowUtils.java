/*
 * Makes an activity's window fullscreen by OR-ing FLAG_FULLSCREEN into its layout params and
 * writing them back with setAttributes, keeping the other flags.
 */
package com.quabeno.live.util;

import android.app.Activity;
import android.view.WindowManager;

public class WindowUtils {

    public static void setFullscreen(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(params);
    }
}
