/*
 * Extension for a voice clip; duration is an int, so lengths are whole units.
 */
package com.cloud.im.model.newmsg;

/**
 * A voice message: server file id, local file and length in seconds.
 */
public class MsgVoiceEntity extends MessageExtension {
    public String fId;
    public String localPath;
    public int duration;
}
