/*
 * Extension holding the liker's uin, nickname and avatar.
 */
package com.cloud.im.model.newmsg;

/**
 * A like: who liked.
 */
public class LikeExtension extends MessageExtension {
    public long uin;
    public String nick;
    public String avatar;
}
