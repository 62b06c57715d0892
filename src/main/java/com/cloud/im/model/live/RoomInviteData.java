/*
 * Serializable wrapper that holds only the shared room's LiveRoomInfo.
 */
package com.cloud.im.model.live;

import java.io.Serializable;

/**
 * A room shared with a user.
 */
public class RoomInviteData implements Serializable {
    public LiveRoomInfo roomInfo;
}
