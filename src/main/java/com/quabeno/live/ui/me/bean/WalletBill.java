/*
 * A serializable row filled by deserialization, with no setters. Only the value 1 of direction is
 * given a meaning here: income.
 */
package com.quabeno.live.ui.me.bean;

import java.io.Serializable;

/**
 * One row of a host's wallet bill: who, what type, which direction (1 income), how much, when.
 */
public class WalletBill implements Serializable {
    private long userId;
    private String nickname;
    private String avatar;
    private int age;
    private int type;
    private int direction;
    /**
     * A long, so large amounts fit.
     */
    private long amount;
    /**
     * A long. Its unit is not set here.
     */
    private long time;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public int getType() {
        return type;
    }

    public int getDirection() {
        return direction;
    }

    public long getAmount() {
        return amount;
    }

    public long getTime() {
        return time;
    }
}
