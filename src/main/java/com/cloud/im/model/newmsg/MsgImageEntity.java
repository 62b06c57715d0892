package com.cloud.im.model.newmsg;

/**
 * A private (paid) picture: file, size, price, how many may unlock it, expiry and unlock state.
 */
public class MsgImageEntity extends MessageExtension {
    public String fileId;
    public String localPath;
    public int width;
    public int heigh;
    public int diamond;
    public int maxCount;
    public int expire;
    public int status;
    public long unlockedTimestamp;
    public boolean hasLoaded;
}
