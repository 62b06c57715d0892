/*
 * Codes 0 to 4 run from the send states to the receive states, with value() and valueOf(int)
 * converting.
 */
package com.cloud.im.model.message;

/**
 * Delivery state of a chat message: being sent, sent, failed, received unread or read.
 */
public enum ChatStatus {
    SENDING(0),
    SEND_SUCC(1),
    SEND_FAIL(2),
    RECV_UNREADED(3),
    RECV_READED(4);

    private final int value;

    ChatStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant with this value, or null. */
    public static ChatStatus valueOf(int value) {
        // valueOf(0) yields SENDING; codes outside 0 to 4 yield null.
        for (ChatStatus v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
