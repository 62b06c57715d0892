/*
 * Immutable event linking a list position to a user id and that user's IM profile, all three set
 * in the constructor and read through getters.
 */
package com.quabeno.live.ui.home;

import com.cloud.im.model.UserInfo;

public class UserEvent {
    private long userId;

    public long getUserId() {
        return userId;
    }

    private int position;

    public UserEvent(int position, long userId, UserInfo targetUser) {
        this.position = position;
        this.userId = userId;
        this.targetUser = targetUser;
    }

    public int getPosition() {
        return position;
    }

    public UserInfo getTargetUser() {
        return targetUser;
    }

    private UserInfo targetUser;
}
