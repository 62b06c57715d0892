/*
 * Holds three integers that Gson parses from the JSON keys enableAd, award and leftCount. It has
 * getters only, so callers can read the values but never change them.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdRewardInfo implements Serializable {
    @SerializedName("enableAd")
    private int enableAd;
    @SerializedName("award")
    private int award;
    @SerializedName("leftCount")
    private int leftCount;

    public int getEnableAd() {
        return enableAd;
    }

    public int getAward() {
        return award;
    }

    public int getLeftCount() {
        return leftCount;
    }
}
