/*
 * Serializable voice-room message; all fields are public and unchecked, and the nested MsgType
 * lists its kinds.
 */
package com.cloud.im.model.live;

import java.io.Serializable;

/**
 * A message of a voice room: kind, sender and its extra (TextExt, GiftExt, EmojiExt, ...).
 */
public class LiveMsg implements Serializable {
    public String msgId;
    public long roomId;
    public MsgType msgType;
    public String content;
    public long fromUin;
    public String fromNick;
    public String fromAvatar;
    public int fromUserType;
    /**
     * transient, so Java serialization and Gson by default skip it; a copy rebuilt from bytes or
     * JSON has extData null.
     */
    public transient Object extData;
    /**
     * True for every new instance unless it is cleared.
     */
    public boolean needAddToList = true;

    /** Kinds of voice-room messages. */
    public enum MsgType {
        TEXT, LIVE_GIFT, LIVE_EMOJI, LIVE_AUDIO_ROOM_ACTION, LIVE_AUDIO_ROOM_SEAT_ACTION, LIVE_AUDIO_ROOM_SWITCH,
        LIVE_AUDIO_ROOM_RENEW, LIVE_INVITE_ENTER_SEAT
    }
}
