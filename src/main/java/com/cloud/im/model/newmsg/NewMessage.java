/*
 * Serializable row of the conversation list; all fields are public and start at their defaults.
 */
package com.cloud.im.model.newmsg;

import java.io.Serializable;

/**
 * One conversation of the conversation list: peer, last message text, time, unread count, pin.
 */
public class NewMessage implements Serializable {
    public long conversationId;
    /**
     * targetId and userId, like name and nickName and like avatar and avatarUrl, are separate
     * fields; nothing here keeps each pair equal.
     */
    public long targetId;
    public long userId;
    public String name;
    public String nickName;
    public String avatar;
    public String avatarUrl;
    public String desc;
    public long time;
    public int unreadCount;
    public boolean top;
    public boolean expanded;
}
