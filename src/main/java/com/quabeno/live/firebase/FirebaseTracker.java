/*
 * Turns app events into Firebase Analytics calls through one shared instance. Every logEvent and
 * trackEvent variant ends in logEvent(String, Map). That method converts the parameters with
 * toBundle and hands the bundle to the FirebaseAnalytics instance for the application context. A
 * null map gives an empty bundle, so events without parameters still log.
 */
package com.quabeno.live.firebase;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quabeno.live.SocialApplication;

import java.util.Map;

/**
 * Hands the app's events on to Firebase Analytics. Parameters go into the event bundle: whole
 * numbers as long, other numbers as double, everything else as text.
 */
public final class FirebaseTracker {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final FirebaseTracker INSTANCE = new FirebaseTracker();

    private FirebaseTracker() {
    }

    public static FirebaseTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    /** Sends eventName with params (may be null). */
    public void logEvent(String eventName, Map<String, ?> params) {
        // The analytics instance is looked up from the application context on every call rather
        // than kept in a field.
        FirebaseAnalytics.getInstance(SocialApplication.getAppContext()).logEvent(eventName, toBundle(params));
    }

    /** The same as {@link #logEvent(String, Map)}. */
    public void logEventWithParams(String eventName, Map<String, ?> params) {
        logEvent(eventName, params);
    }

    /** The same as {@link #logEvent(String)}. */
    public void trackEvent(String eventName) {
        logEvent(eventName, null);
    }

    /** The same as {@link #logEvent(String)}. */
    public void trackEvent2(String eventName) {
        logEvent(eventName, null);
    }

    /** The same as {@link #logEvent(String, Map)}. */
    public void trackEvent(String eventName, Map<String, ?> params) {
        logEvent(eventName, params);
    }

    /** The same as {@link #logEvent(String, Map)}. */
    public void trackEventWithParams(String eventName, Map<String, ?> params) {
        logEvent(eventName, params);
    }

    /** The same as {@link #logEvent(String, Map)}. */
    public void trackEventWithStringParams(String eventName, Map<String, String> params) {
        logEvent(eventName, params);
    }

    static Bundle toBundle(Map<String, ?> params) {
        Bundle bundle = new Bundle();
        // Returning an empty bundle instead of null keeps every caller's path the same.
        if (params == null) {
            return bundle;
        }
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            // Fixed-width integer types widen to long, so an Integer 5 is stored as 5L. Other
            // Number subclasses, such as a Float 1.5f or a BigDecimal, fall to the double branch,
            // and a Boolean true goes in as the text "true".
            if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
                bundle.putLong(entry.getKey(), ((Number) value).longValue());
            } else if (value instanceof Number) {
                bundle.putDouble(entry.getKey(), ((Number) value).doubleValue());
            } else {
                // A null value is stored as a null string entry, so its key is still present in
                // the bundle.
                bundle.putString(entry.getKey(), value == null ? null : String.valueOf(value));
            }
        }
        return bundle;
    }
}
