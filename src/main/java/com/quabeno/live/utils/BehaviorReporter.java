/*
 * Process-wide singleton that passes click reports unchanged to EventReporter's singleton.
 */
package com.quabeno.live.utils;

import com.quabeno.live.util.EventReporter;

/**
 * Reports what the user does on a screen; the events go out through EventReporter.
 */
public class BehaviorReporter {
    private BehaviorReporter() {
    }

    public static BehaviorReporter getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final BehaviorReporter instance = new BehaviorReporter();
    }

    public void reportClick(String eventType, String eventName, int type, long uid) {
        // Arguments go through as given; this class adds no checks or defaults.
        EventReporter.getInstance().reportClick(eventType, eventName, type, uid);
    }
}
