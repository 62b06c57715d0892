/*
 * Holds one ranking row: name, avatar, user id and rank position, plus a contribution stored as a
 * double. Unlike the int contribute in the online-user and seat classes, this contribution can
 * hold fractions.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;

public class RankUserInfo implements Serializable {
    private String userName;
    private double contribute;
    private int rank;
    private long userId;
    private String headPic;

    public String getUserName() {
        return userName;
    }

    public double getContribute() {
        return contribute;
    }

    public int getRank() {
        return rank;
    }

    public long getUserId() {
        return userId;
    }

    public String getHeadPic() {
        return headPic;
    }
}
