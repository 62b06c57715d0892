/*
 * Read-only Gson holder for the enableAd, playCount and watchLimit integers. Each reads 0 when its
 * key is absent, because Gson leaves a missing primitive at its default.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdWatchInfo implements Serializable {
    @SerializedName("enableAd")
    private int enableAd;
    @SerializedName("playCount")
    private int playCount;
    @SerializedName("watchLimit")
    private int watchLimit;

    public int getEnableAd() {
        return enableAd;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getWatchLimit() {
        return watchLimit;
    }
}
