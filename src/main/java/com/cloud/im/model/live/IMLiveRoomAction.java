/*
 * Gives JOIN and EXIT the codes 1 and 2; valueOf(int) maps a code back to its constant.
 */
package com.cloud.im.model.live;

/**
 * Member actions in a voice room.
 */
public enum IMLiveRoomAction {
    JOIN(1),
    EXIT(2);

    private final int value;

    IMLiveRoomAction(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant with this value, or null. */
    public static IMLiveRoomAction valueOf(int value) {
        // Overloads Enum's valueOf(String), which still looks up by name; any code other than 1 or
        // 2 yields null.
        for (IMLiveRoomAction v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
