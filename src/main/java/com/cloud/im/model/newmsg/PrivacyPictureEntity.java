package com.cloud.im.model.newmsg;

/**
 * A received private picture: file, size, price, expiry and unlock state.
 */
public class PrivacyPictureEntity extends MessageExtension {
    public String fileId;
    public String localPath;
    public int width;
    public int heigh;
    public int diamond;
    public int expire;
    public int status;
    public long unlockedTimestamp;
    public boolean hasLoaded;
}
