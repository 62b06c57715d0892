/*
 * Each static getter reads a value from the AppPrefs singleton on every call with no caching; for
 * example getAccessKey returns the stored API URL and getChannelId the upload URL.
 */
package com.quabeno.live.base.common.config;

import com.quabeno.live.config.AppPrefs;

public class AppConfig {

    public static String getAccessKey() {
        return AppPrefs.getInstance().getApiUrl();
    }

    public static String getChannelId() {
        return AppPrefs.getInstance().getUploadUrl();
    }

    public static String getDeviceId() {
        return AppPrefs.getInstance().getImUrl();
    }

    public static String getAppKey() {
        return AppPrefs.getInstance().getEventUrl();
    }

    public static String getSecretKey() {
        return AppPrefs.getInstance().getZegoRtmpUrl();
    }
}
