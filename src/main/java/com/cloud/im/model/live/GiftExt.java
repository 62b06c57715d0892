/*
 * Serializable extra of a voice-room gift message, nesting the gift details and the sender's
 * UserInfo.
 */
package com.cloud.im.model.live;

import com.cloud.im.model.UserInfo;
import java.io.Serializable;

/**
 * A gift sent in a voice room and who sent it.
 */
public class GiftExt implements Serializable {
    /**
     * Both fields start null.
     */
    public GiftInfo giftInfo;
    public UserInfo userInfo;

    /** The gift: picture, count, effect file and whether it shows in every room. */
    public static class GiftInfo implements Serializable {
        public String id;
        public String image;
        public int num;
        public int diamond;
        public String effect;
        /**
         * May be null; nothing here sets it to NORMAL by default.
         */
        public GiftType giftType;
        public boolean isGlobal;
    }

    /** NORMAL shows as a small banner, ANIM plays its effect. */
    public enum GiftType {
        NORMAL, ANIM
    }
}
