/*
 * Holds a registration reply: balance, terms and privacy strings, a new-user flag, the user record
 * and a token, and is Serializable so it can be passed in a Bundle or an Intent extra.
 */
package com.quabeno.live.ui.register.bean;

import com.quabeno.live.ui.me.bean.UserInfo;

import java.io.Serializable;

public class RegisterBean implements Serializable {

    private double balance;

    private String terms;

    private String privacy;

    private boolean isNewUser;

    private UserInfo user;

    private String token;

    /**
     * Only the user and the token have getters; the other fields can be seen only through
     * toString.
     */
    public UserInfo getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "RegisterBean{" +
                "balance=" + balance +
                ", terms='" + terms + '\'' +
                ", privacy='" + privacy + '\'' +
                ", isNewUser=" + isNewUser +
                ", user=" + user +
                ", token='" + token + '\'' +
                '}';
    }
}
