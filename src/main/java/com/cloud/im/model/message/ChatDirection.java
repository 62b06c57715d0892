/*
 * SEND is 1 and RECV is 2; UserInfo.fromMessage compares against RECV to decide whether to copy
 * the sender fields.
 */
package com.cloud.im.model.message;

/**
 * Whether a chat message was sent by this user or received.
 */
public enum ChatDirection {
    SEND(1),
    RECV(2);

    private final int value;

    ChatDirection(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant with this value, or null. */
    public static ChatDirection valueOf(int value) {
        // Null for any code other than 1 or 2.
        for (ChatDirection v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
