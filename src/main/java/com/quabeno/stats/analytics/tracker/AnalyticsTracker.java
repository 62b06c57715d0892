/*
 * Gives the app one entry point for analytics and forwards every call to StatsManager.record.
 * Plain events are written with kind "event" and clicks with kind "click". The trackEvent variants
 * only pass their arguments through to logEvent. Nothing is thrown back to the caller: an
 * uninitialised or failing StatsManager reports to its own error listener.
 */
package com.quabeno.stats.analytics.tracker;

import com.quabeno.stats.StatsManager;

import java.util.Map;

/** Records the app's events and clicks in the {@link StatsManager} log. */
public final class AnalyticsTracker {

    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    /** Records eventName with params (may be null). */
    public void logEvent(String eventName, Map<String, ?> params) {
        // All the event overloads end here, so they share the kind "event".
        StatsManager.getInstance().record("event", eventName, params);
    }

    /** The same as {@link #logEvent(String)}. */
    public void trackEvent(String eventName) {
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

    /** Records a click on eventName with params. */
    public void trackClickWithParams(String eventName, Map<String, ?> params) {
        // Clicks bypass logEvent so that they are recorded with kind "click".
        StatsManager.getInstance().record("click", eventName, params);
    }
}
