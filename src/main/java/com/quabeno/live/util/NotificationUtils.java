/*
 * Reads whether this app may post notifications through NotificationManagerCompat and sends the
 * user to the system page where that is changed.
 */
package com.quabeno.live.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class NotificationUtils {
    /** Whether the user lets this app post notifications. */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Same answer as isNotificationEnabled.
     */
    public static boolean areNotificationsEnabled(Context context) {
        return isNotificationEnabled(context);
    }

    public static boolean checkNotificationPermission(Context context) {
        // A null context gives false here instead of reaching NotificationManagerCompat.from.
        return context != null && isNotificationEnabled(context);
    }

    /** Opens this app's notification settings, or its app details page on older systems. */
    public static void openNotificationSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent;
        // API 26 and up have a per-app notification page, which is told the package through
        // EXTRA_APP_PACKAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The details page is chosen by a "package:" URI built from this app's package name.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        try {
            // If no activity handles the intent, the exception is printed and nothing is shown.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
