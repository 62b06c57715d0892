/*
 * Checks runtime permissions against the granted state, with a shortcut for audio recording that
 * uses the application context.
 */
package com.cloud.im.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.cloud.im.IMSApplication;

/**
 * Whether runtime permissions are granted.
 */
public class PermissionUtils {

    /**
     * Stops at the first permission not granted. With no permissions given the loop never runs and
     * the answer is true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasRecordPermission() {
        return hasPermissions(IMSApplication.getContext(), Manifest.permission.RECORD_AUDIO);
    }
}
