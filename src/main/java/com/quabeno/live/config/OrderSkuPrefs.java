/*
 * Records purchase order ids and caches billing SkuDetails lists in the device preferences file.
 * Order ids go into two string sets, one for vip orders and one for gem orders. Each set grows by
 * copying the stored set, adding the id and writing the copy back. Three SkuDetails lists (vip,
 * gem and limited) are stored as Gson JSON. Each is read back through a TypeToken, which gives
 * null when nothing is stored or the JSON cannot be parsed.
 */
package com.quabeno.live.config;

import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderSkuPrefs extends PrefsBase {

    private final static OrderSkuPrefs instance =
            new OrderSkuPrefs("com.quabeno.live.DEVICE_PREF_HELPER");

    private OrderSkuPrefs(String name) {
        super(name);
    }

    public static OrderSkuPrefs getInstance() {
        return instance;
    }

    /**
     * Vip Orders
     *
     * @param orderId orderId
     */
    public void addVipOrder(String orderId) {
        // The stored set is copied before adding because Android forbids changing the set that
        // getStringSet returns. Adding a duplicate id leaves the set unchanged.
        Set<String> stringSet = new HashSet<>(getVipOrders());
        stringSet.add(orderId);
        putStringSet("key_vip_orders", stringSet);
    }

    public Set<String> getVipOrders() {
        return getStringSet("key_vip_orders");
    }

    /**
     * Gem Orders
     *
     * @param orderId orderId
     */
    public void addGemOrder(String orderId) {
        // Uses the same copy, add and write steps as addVipOrder, under the gem orders key.
        Set<String> stringSet = new HashSet<>(getGemOrders());
        stringSet.add(orderId);
        putStringSet("key_gem_orders", stringSet);
    }

    public Set<String> getGemOrders() {
        return getStringSet("key_gem_orders");
    }

    /**
     * Vip Skus - query cache
     *
     * @param skus skus
     */
    public void setVipSkus(List<SkuDetails> skus) {
        // Overwrites the whole vip list. A null argument is stored as the JSON text null, which
        // reads back as null.
        putString("key_vip_sku", new Gson().toJson(skus));
    }

    public List<SkuDetails> getVipSkus() {
        try {
            // A missing key gives the empty default, which Gson turns into null.
            String json = getString("key_vip_sku", "");
            Type type = new TypeToken<List<SkuDetails>>() {
            }.getType();
            return new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            // A parse failure is printed, and the method falls through to the null return.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gem Skus - query cache
     *
     * @param skus skus
     */
    public void setGemSkus(List<SkuDetails> skus) {
        // Overwrites the whole gem list in the same way as setVipSkus.
        putString("key_gem_sku", new Gson().toJson(skus));
    }

    public List<SkuDetails> getGemSkus() {
        try {
            // Reads the gem list the same way getVipSkus reads the vip list.
            String json = getString("key_gem_sku", "");
            Type type = new TypeToken<List<SkuDetails>>() {
            }.getType();
            return new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Limited Skus - query cache
     *
     * @param skus skus
     */
    public void setLimitedSkus(List<SkuDetails> skus) {
        // Overwrites the whole limited list in the same way as setVipSkus.
        putString("key_limited_sku", new Gson().toJson(skus));
    }

    public List<SkuDetails> getLimitedSkus() {
        try {
            // Reads the limited list the same way getVipSkus reads the vip list.
            String json = getString("key_limited_sku", "");
            Type type = new TypeToken<List<SkuDetails>>() {
            }.getType();
            return new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }
}
