/*
 * Serializable room snapshot; ownerId and owner are set separately, so nothing keeps them in step.
 */
package com.cloud.im.model.live;

import com.cloud.im.model.IMUserInfo;
import java.io.Serializable;

/**
 * State of a voice room: owner, kind, status, members, valid.
 */
public class LiveRoomDetail implements Serializable {
    public long roomId;
    public int roomType;
    public long ownerId;
    public IMUserInfo owner;
    public int memberCount;
    public int status;
    public boolean valid;
}
