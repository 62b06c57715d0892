/*
 * Serializable extra whose action is one of IMLiveRoomSeatAction's constants.
 */
package com.cloud.im.model.live;

import java.io.Serializable;

/**
 * A seat changed: the action, the seat id and its state afterwards.
 */
public class SeatActionExt implements Serializable {
    public IMLiveRoomSeatAction seatAction;
    public int seatId;
    public LiveSeatInfo seatInfo;
}
