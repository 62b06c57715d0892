package com.cloud.im.model.live;

/**
 * An invitation to take a seat of a room (roomInfo, seatId), as the seat invite dialog reads it.
 */
public class SeatInviteData extends InviteExt {
}
