/*
 * Describes a gift for the chat gift panel, built from server data or from one of the two gift
 * message kinds. The serialized fields keep the gift's own data. The transient fields hold panel
 * state and are left out of Java serialization. Only used has a setter, so a limited gift's count
 * can be updated in place after a send.
 */
package com.cloud.im.http.model;

import com.cloud.im.model.newmsg.GiftExtensionData;
import com.cloud.im.model.newmsg.MsgGiftEntity;

import java.io.Serializable;

/**
 * One gift of the gift panel: id, picture, price in diamonds, effect file and its md5, whether it
 * shows to everyone (global 1), and for limited gifts how many were used out of the upper limit.
 * num, page and pos are the panel's own state: count chosen and where the gift sits.
 */
public class IMGiftBean implements Serializable {
    private String id;
    private String image;
    private int diamond;
    private String effect;
    private String effectMd5;
    private int global;
    private int used;
    private int upperLimit;

    /**
     * Transient, so a serialized copy comes back with num, page and pos at 0.
     */
    public transient int num;
    public transient int page;
    public transient int pos;

    /** The gift that a received gift message names, with its count. */
    public static IMGiftBean fromMsgGift(MsgGiftEntity gift) {
        // Copies only what the message carries, so effectMd5, global, used and upperLimit stay at
        // their defaults (null and 0), and num is the received count.
        IMGiftBean bean = new IMGiftBean();
        bean.id = gift.id;
        bean.image = gift.image;
        bean.diamond = gift.diamond;
        bean.effect = gift.effect;
        bean.num = gift.num;
        return bean;
    }

    /** The gift that a gift request asks for, one of it. */
    public static IMGiftBean fromMsgGiftRequest(GiftExtensionData data) {
        // Unlike fromMsgGift this copies effectMd5 and global, and num is fixed at 1, since a
        // request names one gift; used and upperLimit stay 0.
        IMGiftBean bean = new IMGiftBean();
        bean.id = data.id;
        bean.image = data.image;
        bean.diamond = data.diamond;
        bean.effect = data.effect;
        bean.effectMd5 = data.effectMd5;
        bean.global = data.global;
        bean.num = 1;
        return bean;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getDiamond() {
        return diamond;
    }

    public String getEffect() {
        return effect;
    }

    public String getEffectMd5() {
        return effectMd5;
    }

    public int getGlobal() {
        return global;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public int getUpperLimit() {
        return upperLimit;
    }
}
