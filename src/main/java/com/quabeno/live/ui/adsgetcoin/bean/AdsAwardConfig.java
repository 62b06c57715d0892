/*
 * Serializable award settings; only award has a getter of its three fields.
 */
package com.quabeno.live.ui.adsgetcoin.bean;

import java.io.Serializable;

public class AdsAwardConfig implements Serializable {

    private int award;
    private int enableAd;
    private long updateTime;

    public int getAward() {
        return award;
    }

}
