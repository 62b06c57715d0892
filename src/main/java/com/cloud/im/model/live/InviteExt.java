/*
 * Serializable extra pairing a room with the seat id offered; SeatInviteData extends it.
 */
package com.cloud.im.model.live;

import java.io.Serializable;

/**
 * An invitation into a room (to a seat).
 */
public class InviteExt implements Serializable {
    public LiveRoomInfo roomInfo;
    public int seatId;
}
