/*
 * Holds one gift's id, diamond value, count and image. There are no annotations, so with default
 * Gson naming the JSON keys must match the field names.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;

public class GiftInfo implements Serializable {

    private int giftId;
    private double diamond;
    private int num;
    private String giftImage;

    public int getGiftId() {
        return giftId;
    }

    public double getDiamond() {
        return diamond;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public int getNum() {
        return num;
    }
}
