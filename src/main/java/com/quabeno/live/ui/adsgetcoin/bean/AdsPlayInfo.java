/*
 * Serializable ad playback settings. Only the ad-enabled flag and the update time have getters;
 * the count fields have none.
 */
package com.quabeno.live.ui.adsgetcoin.bean;

import java.io.Serializable;

public class AdsPlayInfo implements Serializable {

    private int enableAd;
    private String playCount;
    private int maxCount;
    private int watchLimit;
    private long updateTime;

    public int getEnableAd() {
        return enableAd;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
