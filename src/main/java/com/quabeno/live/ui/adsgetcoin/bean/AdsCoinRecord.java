/*
 * Serializable coin bill entry delivered in account bill responses. Only the business type,
 * diamond count and creation time have getters, and the list row reads all three.
 */
package com.quabeno.live.ui.adsgetcoin.bean;

import java.io.Serializable;

public class AdsCoinRecord implements Serializable {

    private String headPic;
    private long userId;
    private long fromUid;
    private int diamond;
    private int currencyType;
    private int intoutType;
    private int bizType;
    private long ctime;

    public int getBizType() {
        return bizType;
    }

    public long getCtime() {
        return ctime;
    }

    public int getDiamond() {
        return diamond;
    }
}
