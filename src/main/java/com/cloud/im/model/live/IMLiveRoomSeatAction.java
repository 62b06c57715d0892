/*
 * Numbers nine seat actions 1 through 9 in declaration order, with value() and valueOf(int)
 * converting both ways.
 */
package com.cloud.im.model.live;

/**
 * Seat actions in a voice room.
 */
public enum IMLiveRoomSeatAction {
    SIT_DOWN(1),
    STAND_UP(2),
    GRAB(3),
    REMOVE(4),
    LOCK(5),
    UNLOCK(6),
    OPEN_MIC(7),
    CLOSE_MIC(8),
    RENEW(9);

    private final int value;

    IMLiveRoomSeatAction(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant with this value, or null. */
    public static IMLiveRoomSeatAction valueOf(int value) {
        // Scans every constant; valueOf(10) and valueOf(0) find none and return null, so callers
        // must check before switching.
        for (IMLiveRoomSeatAction v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
