/*
 * Holds the result of one draw: an id plus the updated play count, maximum play count and draw
 * flag, decoded by Gson. NineLuckyPanelInfo.updateFrom copies everything except id onto the panel.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 九宫格-抽奖结果
 */
public class NineLuckyPanelReward implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("playCount")
    private int playCount;
    @SerializedName("maxPlayCount")
    private int maxPlayCount;
    @SerializedName("isEnableDraw")
    private boolean isEnableDraw;

    public int getPlayCount() {
        return playCount;
    }

    public int getMaxPlayCount() {
        return maxPlayCount;
    }

    /**
     * The one value updateFrom does not copy, so callers must read it from this object.
     */
    public int getId() {
        return id;
    }

    public boolean isEnableDraw() {
        return isEnableDraw;
    }

    @Override
    public String toString() {
        return "NineLuckyPanelRewardBean{" +
                "playCount=" + playCount +
                ", maxPlayCount=" + maxPlayCount +
                ", id=" + id +
                ", isEnableDraw=" + isEnableDraw +
                '}';
    }
}
