/*
 * Extension holding the card's fields; resourceType is an int code that this class does not
 * interpret.
 */
package com.cloud.im.model.newmsg;

/**
 * Official host-verification card: title, text, link and the picture or video it shows.
 */
public class AnchorCheckEntity extends MessageExtension {
    public String title;
    public String desc;
    public String link;
    public int resourceType;
    public String resourceUrl;
}
