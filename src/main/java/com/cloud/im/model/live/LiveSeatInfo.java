/*
 * Serializable seat state, carried as SeatActionExt.seatInfo; userInfo starts null and every
 * number starts at 0.
 */
package com.cloud.im.model.live;

import com.cloud.im.model.UserInfo;
import java.io.Serializable;

/**
 * One seat of a voice room and who sits on it.
 */
public class LiveSeatInfo implements Serializable {
    public long roomId;
    public int seatId;
    public int status;
    public int supportMic;
    public long hostId;
    public long startTime;
    public long endTime;
    public long leftTime;
    public UserInfo userInfo;
}
