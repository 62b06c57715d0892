/*
 * Holds a room record read from JSON and converts it into the IM layer's room types.
 * toLiveRoomInfo and toRoomDetail each build a fresh IMUserInfo for the owner from the same
 * fields, so their results never share an owner object. getOwnerMember builds a LiveMember from
 * the owner's id, name and avatar. The name field serves as both the room name and the owner's
 * user name in every conversion. Fields such as status, utime, ctime, score, validTime,
 * countryCode and diamond have no getter and appear only in toString.
 */
package com.quabeno.live.network.bean;

import com.cloud.im.model.IMUserInfo;
import com.cloud.im.model.live.LiveRoomDetail;
import com.cloud.im.model.live.LiveRoomInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomInfo implements Serializable {
    @SerializedName("id")
    private long id;
    @SerializedName("userId")
    private long userId;
    @SerializedName("name")
    private String name;
    @SerializedName("topicType")
    private int topicType;
    @SerializedName("gameType")
    private int gameType;
    @SerializedName("roomType")
    private int roomType;
    @SerializedName("status")
    private int status;
    @SerializedName("utime")
    private long utime;
    @SerializedName("ctime")
    private long ctime;
    /**
     * Read as-is; the class never compares it with a clock.
     */
    @SerializedName("expire")
    private long expire;
    @SerializedName("score")
    private int score;
    @SerializedName("validTime")
    private int validTime;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("diamond")
    private int diamond;
    @SerializedName("headPic")
    private String headPic;
    @SerializedName("liked")
    private boolean liked;
    @SerializedName("topicName")
    private String topicName;
    @SerializedName("countryIcon")
    private String countryIcon;
    /**
     * An int read as-is; getIsOnline returns the raw number, not a boolean.
     */
    @SerializedName("isOnline")
    private int isOnline;

    /**
     * Copies id, room type, name, gameType and topicType, and sets extra to an empty string.
     * Status, expire, liked and online state are not carried over.
     */
    public LiveRoomInfo toLiveRoomInfo() {
        LiveRoomInfo roomInfo = new LiveRoomInfo();
        roomInfo.roomId = id;
        roomInfo.roomType = roomType;
        roomInfo.roomName = name;
        roomInfo.gameType = gameType;
        roomInfo.topicType = topicType;
        roomInfo.extra = "";
        IMUserInfo userInfo = new IMUserInfo();
        userInfo.setUserId(userId);
        userInfo.setHeadPic(headPic);
        // The room name is reused as the owner's user name, because the record has no separate
        // owner name field.
        userInfo.setUserName(name);
        userInfo.setCountryCode(countryCode);
        userInfo.setCountryIcon(countryIcon);
        roomInfo.owner = userInfo;
        return roomInfo;
    }

    /**
     * Always sets memberCount to 0 and valid to true whatever the record says, so the detail never
     * carries a real member count. Unlike toLiveRoomInfo, this method copies status.
     */
    public LiveRoomDetail toRoomDetail() {
        LiveRoomDetail detail = new LiveRoomDetail();
        detail.roomId = id;
        detail.roomType = roomType;
        detail.ownerId = userId;
        detail.memberCount = 0;
        detail.status = status;
        detail.valid = true;
        IMUserInfo userInfo = new IMUserInfo();
        userInfo.setUserId(userId);
        userInfo.setHeadPic(headPic);
        userInfo.setUserName(name);
        userInfo.setCountryCode(countryCode);
        userInfo.setCountryIcon(countryIcon);
        detail.owner = userInfo;
        return detail;
    }

    /** The owner as a gift-panel member (seat number 0). */
    public com.cloud.im.model.live.LiveMember getOwnerMember() {
        return com.cloud.im.model.live.LiveMember.create(userId, name, headPic);
    }

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public int getGameType() {
        return gameType;
    }

    public int getRoomType() {
        return roomType;
    }

    public long getExpire() {
        return expire;
    }

    public String getHeadPic() {
        return headPic;
    }

    public boolean isLiked() {
        return liked;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public int getIsOnline() {
        return isOnline;
    }

    /**
     * Omits headPic, liked, topicName, countryIcon and isOnline.
     */
    @Override
    public String toString() {
        return "RoomInfo{" +
                "id=" + id +
                ", userId=" + userId +
                ", name='" + name + '\'' +
                ", topicType=" + topicType +
                ", gameType=" + gameType +
                ", roomType=" + roomType +
                ", status=" + status +
                ", utime=" + utime +
                ", ctime=" + ctime +
                ", expire=" + expire +
                ", score=" + score +
                ", validTime=" + validTime +
                ", countryCode='" + countryCode + '\'' +
                ", diamond=" + diamond +
                '}';
    }
}
