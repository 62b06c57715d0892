/*
 * Forwards an icon toast unchanged to ToastUtils2.showToast, which shows it centred.
 */
package com.quabeno.live.util;

/**
 * A toast with an icon beside the text; see ToastUtils2.
 */
public class IconToast {
    public static void showToast(boolean isLong, CharSequence msg, int iconRes) {
        ToastUtils2.showToast(isLong, msg, iconRes);
    }
}
