/*
 * Answers device checks from build data and the package manager: whether the maker matches one of
 * the listed vendors, compared case-insensitively, and whether any camera is present.
 */
package com.cloud.im.utils;

import android.content.pm.PackageManager;
import android.os.Build;

import com.cloud.im.IMSApplication;

/**
 * Camera checks for systems whose permission answers can't be trusted.
 */
public class PermissionCompat {

    /** Xiaomi, Vivo and Oppo systems may report camera permission denied while it works. */
    public static boolean isSpecialRom() {
        // A null maker becomes an empty string and matches none of the substrings.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.contains("xiaomi") || maker.contains("vivo") || maker.contains("oppo");
    }

    public static boolean isCameraAvailable() {
        return IMSApplication.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
