/*
 * Serializable finish notice; msgType is an IMMediaCallMsgType and roomId is a string id.
 */
package com.cloud.im.model.mediacall;

import java.io.Serializable;

/**
 * The call ended: by whom and how.
 */
public class IMMediaCallFinishInfo implements Serializable {
    public long userId;
    public IMMediaCallMsgType msgType;
    public String roomId;
}
