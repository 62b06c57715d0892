/*
 * Models one seat in a live room: its room, seat number, host, status, microphone support, timing
 * and occupant, parsed by Gson. It adds two client-side display fields, one for an emoji animation
 * and one for speaking state. toModel turns the seat into the IM library's LiveSeatInfo, and
 * toMember turns the occupant into a LiveMember. emptyCopy and clear both give a vacated seat: the
 * first as a new object, the second by resetting this one.
 */
package com.quabeno.live.network.bean;

import com.quabeno.live.ui.message.ImUserConverter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeatInfo implements Serializable {
    @SerializedName("roomId")
    private long roomId;
    @SerializedName("userId")
    private long userId;
    @SerializedName("status")
    private int status;
    @SerializedName("supportMic")
    private int supportMic;
    @SerializedName("hostId")
    private long hostId; // 主播id
    /**
     * Parsed and printed by toString, but has no getter or setter.
     */
    @SerializedName("originUserId")
    private long originUserId;
    @SerializedName("seatId")
    private int seatId;
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("leftTime")
    private long leftTime;
    @SerializedName("userInfo")
    private UserInfo userInfo;

    /**
     * Client-side. Both setEmojiPath and setSvgUrl write it, and toModel does not carry it over.
     */
    private String svgUrl;
    /**
     * Client-side and false at first. Both setSpeaking and setSoundMonitor write it, and toModel
     * does not carry it over.
     */
    private boolean isSoundMonitor;

    /**
     * Copies the seat into the IM model. userId and originUserId are not copied, so the model gets
     * its user only through userInfo.
     */
    public com.cloud.im.model.live.LiveSeatInfo toModel() {
        com.cloud.im.model.live.LiveSeatInfo model = new com.cloud.im.model.live.LiveSeatInfo();
        model.roomId = roomId;
        model.status = status;
        model.supportMic = supportMic;
        model.hostId = hostId;
        model.seatId = seatId;

        model.startTime = startTime;
        model.endTime = endTime;
        model.leftTime = leftTime;
        // With no userInfo, the model's userInfo is left at whatever the model starts with, so an
        // empty seat maps to a model without a user.
        if (userInfo != null) {
            model.userInfo = ImUserConverter.toImUser(userInfo);
        }
        return model;
    }

    /** The same seat with nobody on it (free, microphone on). */
    public SeatInfo emptyCopy() {
        // Only roomId, hostId and seatId carry over. status, supportMic, userId and the three
        // times stay 0, userInfo and svgUrl stay null, and isSoundMonitor stays false. For
        // example, occupied seat 3 of room 100 copies to seat 3 of room 100 with status 0,
        // supportMic 0 and no user.
        SeatInfo seat = new SeatInfo();
        seat.roomId = roomId;
        seat.hostId = hostId;
        seat.seatId = seatId;
        return seat;
    }

    /** The seat's user as a gift-panel member numbered by the seat. */
    public com.cloud.im.model.live.LiveMember toMember() {
        // Reads userInfo without a null check, so on a seat with no occupant this throws
        // NullPointerException. Call it only when getUserInfo is non-null.
        com.cloud.im.model.live.LiveMember member = com.cloud.im.model.live.LiveMember.create(
                userInfo.getUserId(), userInfo.getUserName(), userInfo.getHeadPic());
        member.number = seatId;
        return member;
    }

    /** The emoji animation shown on the seat. */
    public void setEmojiPath(String path) {
        this.svgUrl = path;
    }

    /** Whether the seat's user is speaking now. */
    public void setSpeaking(boolean speaking) {
        this.isSoundMonitor = speaking;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSupportMic() {
        return supportMic;
    }

    public void setSupportMic(int supportMic) {
        this.supportMic = supportMic;
    }

    /**
     * hostId can be set but has no getter; it leaves the object only through toModel, emptyCopy
     * and toString.
     */
    public void setHostId(long hostId) {
        this.hostId = hostId;
    }

    public int getSeatId() {
        return seatId;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getSvgUrl() {
        return svgUrl;
    }

    public void setSvgUrl(String svgUrl) {
        this.svgUrl = svgUrl;
    }

    public boolean isSoundMonitor() {
        return isSoundMonitor;
    }

    public void setSoundMonitor(boolean soundMonitor) {
        isSoundMonitor = soundMonitor;
    }

    @Override
    public String toString() {
        return "SeatInfo{" +
                "roomId=" + roomId +
                ", userId=" + userId +
                ", status=" + status +
                ", supportMic=" + supportMic +
                ", hostId=" + hostId +
                ", originUserId=" + originUserId +
                ", seatId=" + seatId +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", leftTime=" + leftTime +
                ", userInfo=" + userInfo +
                ", svgUrl='" + svgUrl + '\'' +
                ", isSoundMonitor=" + isSoundMonitor +
                '}';
    }

    /**
     * Empties the seat in place: userInfo becomes null, and userId and status become 0. roomId,
     * seatId, hostId, supportMic, the times, svgUrl and speaking state are kept. It returns this,
     * so the call can be chained; unlike emptyCopy, anyone else holding this object sees the
     * change.
     */
    public SeatInfo clear() {
        setUserInfo(null);
        setUserId(0);
        setStatus(0);
        return this;
    }
}
