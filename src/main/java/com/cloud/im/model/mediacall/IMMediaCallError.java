/*
 * Numbers call-signalling outcomes from 0 to 4; value() gives the code and valueOf(int) restores
 * the constant.
 */
package com.cloud.im.model.mediacall;

/**
 * Errors and permission results of call signalling.
 */
public enum IMMediaCallError {
    MEDIA_CALL_START(0),
    OTHER_BUSY(1),
    MEDIA_CALL_CANCEL(2),
    MEDIA_CALL_END(3),
    INSUFFICIENT_BALANCE(4);

    private final int value;

    IMMediaCallError(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant with this value, or null. */
    public static IMMediaCallError valueOf(int value) {
        // Code 0 is a real constant here: valueOf(0) gives MEDIA_CALL_START, and codes outside 0
        // to 4 yield null.
        for (IMMediaCallError v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
