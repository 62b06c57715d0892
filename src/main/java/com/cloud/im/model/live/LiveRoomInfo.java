/*
 * Serializable room description carried in InviteExt and RoomInviteData; owner is the base
 * IMUserInfo, not UserInfo.
 */
package com.cloud.im.model.live;

import com.cloud.im.model.IMUserInfo;
import java.io.Serializable;

/**
 * A voice room as the IM shares it: id, name, kinds, owner, members.
 */
public class LiveRoomInfo implements Serializable {
    public long roomId;
    public String roomName;
    public int roomType;
    public int gameType;
    public int topicType;
    public String extra;
    public IMUserInfo owner;
    public int memberCount;
}
