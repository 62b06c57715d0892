/*
 * Numbers nine call outcomes 1 to 9; each plain form sits next to its _BY form, for example CANCEL
 * 2 and CANCEL_BY 3.
 */
package com.cloud.im.model.mediacall;

/**
 * How a call ended, from the side that reports it (the _BY forms: done by the other side).
 */
public enum IMMediaCallMsgType {
    ONLINE(1),
    CANCEL(2),
    CANCEL_BY(3),
    DECLINE(4),
    DECLINE_BY(5),
    NOT_ANSWER(6),
    NOT_ANSWER_BY(7),
    END(8),
    FAILED(9);

    private final int value;

    IMMediaCallMsgType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant with this value, or null. */
    public static IMMediaCallMsgType valueOf(int value) {
        // Returns null for codes outside 1 to 9, so valueOf(0) is null.
        for (IMMediaCallMsgType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
