/*
 * Event object describing a call involving another IM user: the user id, a numeric type, the
 * target user and an optional status. Values are set only in the constructors and read through
 * getters.
 */
package com.quabeno.live.ui.home;

import androidx.annotation.NonNull;

import com.cloud.im.model.UserInfo;

public class ImCallEvent {
    /**
     * A mutable static shared by every instance, starting as an empty string.
     */
    public static String TAG = "";
    private int type;
    private long userId;
    private UserInfo targetUser;
    /**
     * Stays 0 when the three-argument constructor is used.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public ImCallEvent(long userId, int type, @NonNull UserInfo targetUser) {
        this.type = type;
        this.userId = userId;
        this.targetUser = targetUser;
    }

    public ImCallEvent(long userId, int type, @NonNull UserInfo targetUser, int status) {
        this.type = type;
        this.userId = userId;
        this.targetUser = targetUser;
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public UserInfo getTargetUser() {
        return targetUser;
    }

    @Override
    public String toString() {
        // The text leaves out status.
        return "IMCallEvent{" +
                "type=" + type +
                ", userId=" + userId +
                ", targetUser=" + targetUser +
                '}';
    }
}
