/*
 * BLOCKED holds 1 and the task tips hold 101 to 103, so codes 2 to 100 are unused.
 */
package com.cloud.im.model.message;

/**
 * Kind of a tips message in a chat; the bonus task tips are 100 + the task tip type.
 */
public enum TipsType {
    BLOCKED(1),
    ANCHOR_TASK_START(101),
    ANCHOR_TASK_EXPIRED(102),
    ANCHOR_TASK_COMPLETED(103);

    private final int value;

    TipsType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant with this value, or null. */
    public static TipsType valueOf(int value) {
        // valueOf(100 + 2) gives ANCHOR_TASK_EXPIRED; valueOf(2) finds nothing and returns null.
        for (TipsType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
