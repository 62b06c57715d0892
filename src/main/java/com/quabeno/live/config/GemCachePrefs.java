/*
 * Caches gem purchase data as Gson JSON in the shared device preferences file: one InBuyCacheModel
 * per id and one list of payment configs. getGemCache finds a model only when its argument equals
 * the getId value the model had when setGemCache stored it.
 */
package com.quabeno.live.config;

import com.quabeno.live.data.cache.InBuyCacheModel;
import com.quabeno.live.network.bean.PaymentConfigResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GemCachePrefs extends PrefsBase {

    private final static GemCachePrefs instance =
            new GemCachePrefs("com.quabeno.live.DEVICE_PREF_HELPER");

    private GemCachePrefs(String name) {
        super(name);
    }

    public static GemCachePrefs getInstance() {
        return instance;
    }

    // gem cache
    public InBuyCacheModel getGemCache(int id) {
        // A missing key gives the empty default, which Gson turns into null.
        return new Gson().fromJson(getString("key_gem_cache_" + id,
                ""), InBuyCacheModel.class);
    }

    public void setGemCache(InBuyCacheModel cache) {
        // A null model is ignored, so any earlier entry for that id stays in place.
        if (cache == null) {
            return;
        }
        putString("key_gem_cache_" + cache.getId(), new Gson().toJson(cache));
    }

    // gem channel cache
    public void setGemChannelCache(ArrayList<PaymentConfigResponse.PaymentConfig> channels) {
        putString("key_gem_channel_cache", new Gson().toJson(channels));
    }

    public ArrayList<PaymentConfigResponse.PaymentConfig> getGemChannelCache() {
        // Malformed JSON is printed and reported as null rather than thrown, and a missing key
        // also yields null.
        try {
            String json = getString("key_gem_channel_cache", "");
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
