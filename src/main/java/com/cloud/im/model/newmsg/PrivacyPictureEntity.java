/*
 * Extension with the full set of private-picture fields; MsgImageEntity extends it and adds only
 * maxCount.
 */
package com.cloud.im.model.newmsg;

/**
 * A private picture: file, size, price, expiry and unlock state. It goes out and arrives as a
 * MsgImageEntity, the type the sending side and the chat screen check.
 */
public class PrivacyPictureEntity extends MessageExtension {
    public String fileId;
    public String localPath;
    public int width;
    public int heigh;
    public int diamond;
    public int expire;
    public int status;
    /**
     * A long time value, 0 until set; hasLoaded starts false.
     */
    public long unlockedTimestamp;
    public boolean hasLoaded;
}
