/*
 * Extension holding the card fields plus pushId, all strings and null until filled.
 */
package com.cloud.im.model.newmsg;

/**
 * Guidance card: title, text, picture and link, with the push id it came from.
 */
public class GuideExtension extends MessageExtension {
    public String title;
    public String text;
    public String image;
    public String link;
    public String pushId;
}
