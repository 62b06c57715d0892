/*
 * Serializable command holding its type, the target room and a free-form string payload.
 */
package com.cloud.im.model.live;

import java.io.Serializable;

/**
 * A command of the voice-room channel.
 */
public class LiveCmd implements Serializable {
    public IMLiveCmdType type;
    public long roomId;
    public String data;
}
