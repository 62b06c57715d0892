/*
 * Keeps one WalletsResponse as a Gson JSON string under a single key in the device preferences
 * file, which several other singletons also share.
 */
package com.quabeno.live.config;

import com.quabeno.live.network.bean.WalletsResponse;
import com.google.gson.Gson;

public class CachePrefs extends PrefsBase {

    private final static CachePrefs instance =
            new CachePrefs("com.quabeno.live.DEVICE_PREF_HELPER");

    private CachePrefs(String name) {
        super(name);
    }

    public static CachePrefs getInstance() {
        return instance;
    }

    public WalletsResponse getCache() {
        // If nothing is stored, Gson parses the empty default and returns null.
        return new Gson().fromJson(getString("key_cache",
                ""), WalletsResponse.class);
    }

    public void setCache(WalletsResponse walletsResponse) {
        putString("key_cache", new Gson().toJson(walletsResponse));
    }

}
