/*
 * Holds an account reply decoded by Gson, with each @SerializedName tying a field to its JSON key.
 * Getters hand values out and there are no setters, so a decoded instance stays as received. The
 * nested Account is filled during the same decode but has no getters, so its values reach callers
 * only through toString. Fields missing from the JSON keep Java defaults: false, 0 or null.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountResponse implements Serializable {

    @SerializedName("isEnableLive")
    private boolean isEnableLive;
    @SerializedName("isEnableCall")
    private boolean isEnableCall;
    @SerializedName("account")
    private Account account;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("videoUrl")
    private String videoUrl;
    /**
     * Held as an int although named like a flag, so the server value is read as a number and
     * callers compare it numerically.
     */
    @SerializedName("isShowPrice")
    private int isShowPrice;
    @SerializedName("price")
    private int price;
    @SerializedName("userType")
    private int userType;
    @SerializedName("hostPrice")
    private int hostPrice;
    /**
     * The JSON key streamId is stored under the name liveRoomId, so getLiveRoomId returns the
     * streamId value; renaming the field is harmless, but changing the annotation string breaks
     * the mapping.
     */
    @SerializedName("streamId")
    private String liveRoomId;
    @SerializedName("isEnableLiveCall")
    private boolean isEnableLiveCall;
    @SerializedName("trueAnchorId")
    private String trueAnchorId;

    public boolean isEnableLive() {
        return isEnableLive;
    }

    public boolean isEnableCall() {
        return isEnableCall;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getIsShowPrice() {
        return isShowPrice;
    }

    public int getPrice() {
        return price;
    }

    public int getUserType() {
        return userType;
    }

    public int getHostPrice() {
        return hostPrice;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public boolean isEnableLiveCall() {
        return isEnableLiveCall;
    }

    public String getTrueAnchorId() {
        return trueAnchorId;
    }

    @Override
    public String toString() {
        // Joins the fields into one line for logging; account prints through Account.toString, or
        // as null when the key was absent.
        return "AccountResponse{" +
                "isEnableLive=" + isEnableLive +
                ", isEnableCall=" + isEnableCall +
                ", account=" + account +
                ", roomId='" + roomId + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", isShowPrice=" + isShowPrice +
                ", price=" + price +
                ", userType=" + userType +
                ", hostPrice=" + hostPrice +
                ", liveRoomId=" + liveRoomId +
                ", trueAnchorId=" + trueAnchorId +
                '}';
    }

    /**
     * Nested account object inside the reply; being static, Gson can build it without an outer
     * instance, and its values are exposed only through toString.
     */
    static class Account implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("userId")
        private long userId;
        @SerializedName("balance")
        private float balance;
        @SerializedName("ctime")
        private long ctime;
        @SerializedName("status")
        private int status;
        @SerializedName("membership")
        private int membership;

        @Override
        public String toString() {
            return "Account{" +
                    "id=" + id +
                    ", userId=" + userId +
                    ", balance=" + balance +
                    ", ctime=" + ctime +
                    ", status=" + status +
                    ", membership=" + membership +
                    '}';
        }
    }
}
