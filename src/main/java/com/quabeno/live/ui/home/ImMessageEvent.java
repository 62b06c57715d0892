/*
 * Immutable event carrying an IM message type, a user id, the target user, a count and a status,
 * all set in the single constructor.
 */
package com.quabeno.live.ui.home;

import com.cloud.im.model.UserInfo;

/**
 * 消息事件
 */
public class ImMessageEvent {
    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public UserInfo getTargetUser() {
        return targetUser;
    }

    public int getCount() {
        return count;
    }

    public int getStatus() {
        return status;
    }

    /**
     * No setters exist, so these values never change after construction.
     */
    private int type;
    private long userId;
    private UserInfo targetUser;

    public ImMessageEvent(int type, long userId, UserInfo targetUser, int count, int status) {
        this.type = type;
        this.userId = userId;
        this.targetUser = targetUser;
        this.count = count;
        this.status = status;
    }

    private int count;
    private int status;

}
