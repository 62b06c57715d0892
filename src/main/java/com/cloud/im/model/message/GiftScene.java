/*
 * Six gift origins numbered 0 to 5, with NORMAL holding 0.
 */
package com.cloud.im.model.message;

/**
 * Where a gift was sent from.
 */
public enum GiftScene {
    NORMAL(0),
    REQUEST(1),
    ANCHOR_SEND_GIFT(2),
    ANCHOR_GIVE_BACK(3),
    LIVE(4),
    MEDIA_CALL(5);

    private final int value;

    GiftScene(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant with this value, or null. */
    public static GiftScene valueOf(int value) {
        // valueOf(5) gives MEDIA_CALL and valueOf(0) gives NORMAL; any other code yields null, so
        // a missing scene does not fall back to NORMAL.
        for (GiftScene v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
