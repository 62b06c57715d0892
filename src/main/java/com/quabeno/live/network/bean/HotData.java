/*
 * Pairs a list of FeedUserInfo cards with one CountryResponse. Gson reads them from the keys
 * feedUserInfoVos and country.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HotData implements Serializable {

    /**
     * Null when the key is absent. The getter returns this same list instance, not a copy.
     */
    @SerializedName("feedUserInfoVos")
    private List<FeedUserInfo> feedUserInfoVos;

    @SerializedName("country")
    private CountryResponse country;

    public List<FeedUserInfo> getFeedUserInfoVos() {
        return feedUserInfoVos;
    }

    public CountryResponse getCountry() {
        return country;
    }

    @Override
    public String toString() {
        return "HotData{" +
                "feedUserInfoVos=" + feedUserInfoVos +
                ", country=" + country +
                '}';
    }
}
