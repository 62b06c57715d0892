/*
 * Caches vip subscription data as Gson JSON in the shared device preferences file: one
 * SubscriptionCacheModel per key and one list of payment configs. getVipCache finds a model only
 * when its argument equals the getId value the model had when setVipCache stored it.
 */
package com.quabeno.live.config;

import com.quabeno.live.data.cache.SubscriptionCacheModel;
import com.quabeno.live.network.bean.PaymentConfigResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class VipCachePrefs extends PrefsBase {

    private final static VipCachePrefs instance =
            new VipCachePrefs("com.quabeno.live.DEVICE_PREF_HELPER");

    private VipCachePrefs(String name) {
        super(name);
    }

    public static VipCachePrefs getInstance() {
        return instance;
    }

    // vip cache
    public SubscriptionCacheModel getVipCache(int type) {
        // A missing key gives the empty default, which Gson turns into null.
        return new Gson().fromJson(getString("key_vip_cache_" + type,
                ""), SubscriptionCacheModel.class);
    }

    public void setVipCache(SubscriptionCacheModel cache) {
        // A null model is ignored, so any earlier entry for that id stays in place.
        if (cache == null) {
            return;
        }
        putString("key_vip_cache_" + cache.getId(), new Gson().toJson(cache));
    }

    // vip channel cache
    public void setVipChannelCache(ArrayList<PaymentConfigResponse.PaymentConfig> channels) {
        putString("key_vip_channel_cache", new Gson().toJson(channels));
    }

    public ArrayList<PaymentConfigResponse.PaymentConfig> getVipChannelCache() {
        // Malformed JSON is printed and reported as null rather than thrown, and a missing key
        // also yields null.
        try {
            String json = getString("key_vip_channel_cache", "");
            // The anonymous TypeToken subclass keeps the element type, so Gson builds
            // PaymentConfig objects instead of generic maps.
            Type type = new TypeToken<ArrayList<PaymentConfigResponse.PaymentConfig>>() {
            }.getType();
            return new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }
}
