/*
 * Three call kinds with codes 1 to 3, converted by value() and valueOf(int).
 */
package com.cloud.im.model.mediacall;

/**
 * Kind of a one-to-one call; the value is the call type of ImCallEvent.
 */
public enum IMMediaCallType {
    VOICE(1),
    VIDEO(2),
    LIVE_VIDEO(3);

    private final int value;

    IMMediaCallType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant with this value, or null. */
    public static IMMediaCallType valueOf(int value) {
        // Scans values(); valueOf(2) gives VIDEO, while 0 or 4 return null.
        for (IMMediaCallType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
