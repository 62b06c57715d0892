/*
 * Wraps a list of gift records, each carrying sender and receiver names, an avatar, a gift icon
 * and a count, all readable only through getters.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;
import java.util.List;

public class GiftRecordResponse implements Serializable {

    /**
     * Never assigned in this class, so getRecord returns null rather than an empty list when
     * nothing filled it; callers must check for null.
     */
    private List<GiftRecord> record;

    public List<GiftRecord> getRecord() {
        return record;
    }

    /**
     * Static nested, so a record can be created without an enclosing response instance.
     */
    public static class GiftRecord implements Serializable {
        private long userId;
        private String fromUserName;
        private String toUserName;
        private String headPic;
        private String giftIcon;
        private int giftNum;

        public long getUserId() {
            return userId;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getToUserName() {
            return toUserName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public int getGiftNum() {
            return giftNum;
        }
    }
}
