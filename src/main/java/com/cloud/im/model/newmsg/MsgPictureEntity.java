/*
 * Extension for a picture; width and heigh are ints, 0 until filled.
 */
package com.cloud.im.model.newmsg;

/**
 * A picture: server file id, local file and size.
 */
public class MsgPictureEntity extends MessageExtension {
    public String fileId;
    public String localPath;
    public int width;
    public int heigh;
}
