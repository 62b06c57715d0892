/*
 * A read-only serializable holder filled by deserialization. userId is a long and balance an int,
 * the same types UserInfo uses.
 */
package com.quabeno.live.ui.me.bean;

import java.io.Serializable;

/**
 * The user's own id, type and balance as a voice room reads them.
 */
public class UserProfile implements Serializable {
    private long userId;
    private int userType;
    private int balance;

    public long getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public int getBalance() {
        return balance;
    }
}
