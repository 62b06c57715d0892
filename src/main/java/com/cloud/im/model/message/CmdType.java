/*
 * Two server commands with codes 1 and 2; value() and valueOf(int) convert between them.
 */
package com.cloud.im.model.message;

/**
 * Commands the IM server sends outside of chat messages.
 */
public enum CmdType {
    INSUFFICIENT_BALANCE(1),
    GIFT_SENT_SUCCESS(2);

    private final int value;

    CmdType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant with this value, or null. */
    public static CmdType valueOf(int value) {
        // A code the enum lacks, such as 3, yields null.
        for (CmdType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
