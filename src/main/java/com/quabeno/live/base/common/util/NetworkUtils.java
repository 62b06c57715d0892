/*
 * Reports whether the Wi-Fi or the mobile network is currently connected, turning any failure
 * along the way into false.
 */
package com.quabeno.live.base.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Both lookups must succeed; if either NetworkInfo is null, the exception is caught
            // and the method returns false even if the other network is up.
            return wifi.isConnected() || mobile.isConnected();
        } catch (Throwable ignore) {
        }
        return false;
    }
}
