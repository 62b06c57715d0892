/*
 * Extension with the requested gift's fields; global is an int flag, unlike GiftInfo's boolean
 * isGlobal.
 */
package com.cloud.im.model.newmsg;

/**
 * A gift request: the gift asked for.
 */
public class GiftExtensionData extends MessageExtension {
    public String id;
    public String image;
    public int diamond;
    public String effect;
    public String effectMd5;
    public int global;
}
