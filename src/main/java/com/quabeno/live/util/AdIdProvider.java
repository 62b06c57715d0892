/*
 * Returns the AppsFlyer id for this device from the AppsFlyer library, used as the id installs are
 * reported under.
 */
package com.quabeno.live.util;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

/**
 * The id the app reports its installs under: AppsFlyer's id for this device (the Google
 * advertising id client is not part of the served libraries). Runs off the main thread.
 */
public class AdIdProvider {
    public static String getAdId(Context context) {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
    }
}
