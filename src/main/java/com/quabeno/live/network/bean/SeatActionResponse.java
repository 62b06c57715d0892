/*
 * Builds a seat-action result from an IM live message and its SeatActionExt. It copies the seat
 * state into a SeatInfo and stores the action as its int value. Which user is attached to the seat
 * depends on the action. On GRAB the user comes from the message sender. On STAND_UP and REMOVE no
 * user is set. On any other action the user is copied from the extension's seat user.
 */
package com.quabeno.live.network.bean;

import com.cloud.im.model.live.IMLiveRoomSeatAction;
import com.cloud.im.model.live.LiveMsg;
import com.cloud.im.model.live.SeatActionExt;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeatActionResponse implements Serializable {
    @SerializedName("seatInfo")
    private SeatInfo seatInfo;
    @SerializedName("actionType")
    private int actionType;

    /**
     * Returns null when model is null. When model.seatInfo is null, the response still carries the
     * action type but has no seatInfo. msg is read only on GRAB. model.seatAction is dereferenced
     * on every non-null model, so it must be non-null.
     */
    public static SeatActionResponse fromImSeatAction(LiveMsg msg, SeatActionExt model) {
        if (model != null) {
            SeatActionResponse response = new SeatActionResponse();
            SeatInfo seatInfo = null;
            if (model.seatInfo != null) {
                seatInfo = new SeatInfo();
                seatInfo.setRoomId(model.seatInfo.roomId);
                seatInfo.setStatus(model.seatInfo.status);
                seatInfo.setSupportMic(model.seatInfo.supportMic);
                seatInfo.setSeatId(model.seatInfo.seatId);
                seatInfo.setHostId(model.seatInfo.hostId);
                seatInfo.setStartTime(model.seatInfo.startTime);
                seatInfo.setEndTime(model.seatInfo.endTime);
                seatInfo.setLeftTime(model.seatInfo.leftTime);
                // On GRAB, both the user shown and userId are taken from the message sender.
                if (model.seatAction == IMLiveRoomSeatAction.GRAB) {
                    UserInfo userInfo = new UserInfo();
                    userInfo.setUserId(msg.fromUin);
                    userInfo.setUserName(msg.fromNick);
                    userInfo.setHeadPic(msg.fromAvatar);
                    userInfo.setAge(0);
                    userInfo.setType(msg.fromUserType);
                    seatInfo.setUserInfo(userInfo);
                    long userId = msg.fromUin;
                    seatInfo.setUserId(userId);
                } else if (model.seatAction != IMLiveRoomSeatAction.STAND_UP && model.seatAction != IMLiveRoomSeatAction.REMOVE) {
                    seatInfo.setUserInfo(UserInfo.fromModel(model.seatInfo.userInfo));
                    // Falls back to 0 when the seat carries no user, so a seat with no user reads
                    // userId 0. fromModel on the line above receives the user even when it is
                    // null.
                    long userId = model.seatInfo.userInfo != null ? model.seatInfo.userInfo.getUserId() : 0L;
                    seatInfo.setUserId(userId);
                }
                response.setSeatInfo(seatInfo);
            }
            // Stores the enum's numeric value, not the enum itself, which matches the int field
            // read from JSON.
            response.setActionType(model.seatAction.value());
            return response;
        }
        return null;
    }

    public SeatInfo getSeatInfo() {
        return seatInfo;
    }

    public void setSeatInfo(SeatInfo seatInfo) {
        this.seatInfo = seatInfo;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
