/*
 * Describes one exchange option, parsed by Gson: an id, a name, diamond and silverCoin amounts,
 * isHot and status integers, and reedemType. name and status have no getters and appear only in
 * toString.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WalletsData implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("diamond")
    private int diamond;
    @SerializedName("silverCoin")
    private int silverCoin;
    @SerializedName("isHot")
    private int isHot;
    @SerializedName("status")
    private int status;
    /**
     * The JSON key is spelled reedemType, like the field. The annotation string must keep that
     * spelling for the field to be filled.
     */
    @SerializedName("reedemType")
    private int reedemType;

    public int getId() {
        return id;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getSilverCoin() {
        return silverCoin;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getReedemType() {
        return reedemType;
    }

    @Override
    public String toString() {
        return "WalletsData{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", diamond=" + diamond +
                ", silverCoin=" + silverCoin +
                ", isHot=" + isHot +
                ", status=" + status +
                ", reedemType=" + reedemType +
                '}';
    }
}
