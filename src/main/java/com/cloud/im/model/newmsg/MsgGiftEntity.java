/*
 * Extension for a chat gift, with the sender as a full UserInfo and the origin as a GiftScene.
 */
package com.cloud.im.model.newmsg;

import com.cloud.im.model.UserInfo;
import com.cloud.im.model.message.GiftScene;

/**
 * A gift sent in a chat: picture, count, price, effect, scene and sender.
 */
public class MsgGiftEntity extends MessageExtension {
    public String id;
    public String image;
    public int num;
    public int diamond;
    public String effect;
    public GiftScene scene;
    public UserInfo userInfo;
    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean isDynamicShowed;
}
