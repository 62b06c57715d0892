/*
 * Process-wide key-value store: put under a lock into one static map, where a later put on a key
 * replaces the earlier value.
 */
package com.quabeno.live.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last value put under each key for the running process, e.g. the rank row the user
 * last greeted ("rankListBean").
 */
public class DataHolder {
    private static final Map<String, Object> values = new HashMap<>();

    public static synchronized void put(String key, Object value) {
        values.put(key, value);
    }
}
