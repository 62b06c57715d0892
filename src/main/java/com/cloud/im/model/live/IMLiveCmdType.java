/*
 * Pairs each voice-room command with an int code, read through value() and turned back by
 * valueOf(int).
 */
package com.cloud.im.model.live;

/**
 * Commands of the voice-room channel.
 */
public enum IMLiveCmdType {
    ROOM_CLOSED(1),
    KICKED(2);

    private final int value;

    IMLiveCmdType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant with this value, or null. */
    public static IMLiveCmdType valueOf(int value) {
        // Linear scan of values(); an unknown code such as 0 returns null rather than throwing.
        for (IMLiveCmdType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
