/*
 * Read-only holder for one ranked user, with position, user id, profile and point total. All four
 * values are set once by the constructor and exposed through getters only.
 */
package com.quabeno.live.ui.rank.entity;

import com.cloud.im.model.UserInfo;

public class RankEntry {

    private int rank;
    private long userId;
    private UserInfo user;
    private int points;

    public RankEntry(int rank, long userId, UserInfo user, int points) {
        this.rank = rank;
        this.userId = userId;
        this.user = user;
        this.points = points;
    }

    public int getRank() {
        return rank;
    }

    public long getUserId() {
        return userId;
    }

    public UserInfo getUser() {
        return user;
    }

    public int getPoints() {
        return points;
    }

}
