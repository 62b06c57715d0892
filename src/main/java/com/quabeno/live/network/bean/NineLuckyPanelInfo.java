/*
 * Describes a nine-cell draw panel: play count, maximum play count, whether drawing is enabled,
 * and the cell items, all decoded by Gson. After a draw, updateFrom copies the counters and flag
 * from a NineLuckyPanelReward into this panel and leaves the item list untouched, so the panel
 * refreshes without being fetched again.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 九宫格-面板信息
 */
public class NineLuckyPanelInfo implements Serializable {

    @SerializedName("playCount")
    private int playCount;
    @SerializedName("maxPlayCount")
    private int maxPlayCount;
    @SerializedName("isEnableDraw")
    private boolean isEnableDraw;
    @SerializedName("item")
    private ArrayList<NineItem> item;


    public int getPlayCount() {
        return playCount;
    }

    public int getMaxPlayCount() {
        return maxPlayCount;
    }

    public boolean isEnableDraw() {
        return isEnableDraw;
    }

    /**
     * Returns the list field itself, or null if the JSON had no item key.
     */
    public ArrayList<NineItem> getItem() {
        return item;
    }

    //用抽奖结果更新抽奖次数与状态
    public void updateFrom(NineLuckyPanelReward reward) {
        // reward must be non-null, or the first line throws NullPointerException before any field
        // changes; the three values are copied together so the flag and counters come from the
        // same reward.
        this.isEnableDraw = reward.isEnableDraw();
        this.playCount = reward.getPlayCount();
        this.maxPlayCount = reward.getMaxPlayCount();
    }

    @Override
    public String toString() {
        return "NineLuckyPanelInfoBean{" +
                "playCount=" + playCount +
                ", maxPlayCount=" + maxPlayCount +
                ", isEnableDraw=" + isEnableDraw +
                ", item=" + item +
                '}';
    }


    /**
     * item
     */
    public static class NineItem implements Serializable {

        @SerializedName("id")
        private int id;
        @SerializedName("type")
        private int type;
        @SerializedName("reward")
        private int reward;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getReward() {
            return reward;
        }

        @Override
        public String toString() {
            return "NineItem{" +
                    "id=" + id +
                    ", type=" + type +
                    ", reward=" + reward +
                    '}';
        }
    }
}
