/*
 * One shared object that turns app events into AppsFlyer event calls using the application
 * context. Every path ends in the two-argument trackEvent, which copies the parameters into a
 * fresh map so the caller's map is left unchanged.
 */
package com.quabeno.live.analytics;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.quabeno.live.SocialApplication;

import java.util.HashMap;
import java.util.Map;

/** Hands the app's events on to the AppsFlyer SDK (started in SocialApplication). */
public final class AppsFlyerTracker {

    private static final AppsFlyerTracker INSTANCE = new AppsFlyerTracker();

    private AppsFlyerTracker() {
    }

    public static AppsFlyerTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventName) {
        trackEvent(eventName, null);
    }

    /** The same as {@link #trackEvent(String)}. */
    public void trackEvent2(String eventName) {
        trackEvent(eventName, null);
    }

    /** Sends eventName with params (may be null) as event values. */
    public void trackEvent(String eventName, Map<String, ?> params) {
        Context context = SocialApplication.getAppContext();
        // A null params map sends an empty value map.
        Map<String, Object> values = params == null ? new HashMap<>() : new HashMap<>(params);
        AppsFlyerLib.getInstance().trackEvent(context, eventName, values);
    }

    /** The same as {@link #trackEvent(String, Map)}. */
    public void trackEventWithParams(String eventName, Map<String, ?> params) {
        trackEvent(eventName, params);
    }

    /** Sends the af_purchase event of a paid order with its revenue and currency. */
    public void trackPurchase(Purchase purchase, String revenue, String currency, Map<String, String> eventValue) {
        // Copies the extra values first, so revenue, currency and order id overwrite any keys of
        // the same name in eventValue.
        Map<String, Object> values = eventValue == null ? new HashMap<>() : new HashMap<>(eventValue);
        values.put(AFInAppEventParameterName.REVENUE, revenue);
        values.put(AFInAppEventParameterName.CURRENCY, currency);
        if (purchase != null) {
            // The order id is added only when a purchase is given.
            values.put(AFInAppEventParameterName.ORDER_ID, purchase.getOrderId());
        }
        trackEvent(AFInAppEventType.PURCHASE, values);
    }
}
