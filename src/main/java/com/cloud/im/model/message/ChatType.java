/*
 * Numbers 24 message kinds from 0 to 23 in declaration order; value() and valueOf(int) convert
 * between a kind and its code.
 */
package com.cloud.im.model.message;

/**
 * Kind of a chat message; decides its extension and how it shows.
 */
public enum ChatType {
    UNKNOWN(0),
    TEXT(1),
    IMAGE(2),
    VOICE(3),
    VIDEO(4),
    LOCATION(5),
    GIFT(6),
    GIFT_GLOBAL(7),
    GIFT_REQUEST(8),
    PRIVACY_PIC(9),
    VIEW_PRIVACY_PIC(10),
    VIEW_PROFILE(11),
    SAY_HI(12),
    LIKE(13),
    QUESTION(14),
    GUIDANCE(15),
    ANCHOR_CHECK(16),
    TIPS(17),
    RECALL(18),
    TYPING(19),
    TYPING_TEXT(20),
    MEDIA_CALL_CANCEL(21),
    MEDIA_CALL_DECLINE(22),
    MEDIA_CALL_END(23);

    private final int value;

    ChatType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant with this value, or null. */
    public static ChatType valueOf(int value) {
        // An unknown code returns null, not UNKNOWN: valueOf(0) gives UNKNOWN but valueOf(24)
        // gives null, so a caller that wants a fallback must apply it itself.
        for (ChatType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
