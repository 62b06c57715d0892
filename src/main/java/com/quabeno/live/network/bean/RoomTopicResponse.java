/*
 * Describes one room topic with an id, type, name, hot flag, status and creation time, plus a
 * selection flag that setSelected toggles.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomTopicResponse implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("topicType")
    private int topicType;
    @SerializedName("name")
    private String name;
    @SerializedName("isHot")
    private int isHot;
    @SerializedName("status")
    private int status;
    @SerializedName("ctime")
    private long ctime;
    /**
     * Unlike the selection flags in PriceInfo and PaymentConfig, this one is bound to the JSON key
     * select, so incoming data can preselect a topic; setSelected overwrites it.
     */
    @SerializedName("select")
    private boolean isSelected;

    public int getTopicType() {
        return topicType;
    }

    public String getName() {
        return name;
    }

    public int getIsHot() {
        return isHot;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Includes isSelected, so logged output shows the current selection.
     */
    @Override
    public String toString() {
        return "RoomTopicResponse{" +
                "id=" + id +
                ", topicType=" + topicType +
                ", name='" + name + '\'' +
                ", isHot=" + isHot +
                ", status=" + status +
                ", ctime=" + ctime +
                ", isSelected=" + isSelected +
                '}';
    }
}
