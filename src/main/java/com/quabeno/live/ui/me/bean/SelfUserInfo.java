/*
 * Serializable base holding the common identity fields. They are protected so UserInfo can return
 * them under its alias getters. They have no setters, so values arrive only by deserialization.
 */
package com.quabeno.live.ui.me.bean;

import java.io.Serializable;

/**
 * The part of the signed-in user that the IM user is made from.
 */
public class SelfUserInfo implements Serializable {
    /**
     * A long. SettingActivity turns it into text with String.valueOf before putting it in the
     * feedback link.
     */
    protected long userId;
    protected String userName;
    protected String headPic;
    protected int age;
    protected String country;
    protected String nationalFlag;
    protected int level;
    /**
     * UserInfo returns this same value from getRole, getRoleType and getUserRole.
     */
    protected int userType;
    protected int status;
    protected String extra;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getAge() {
        return age;
    }

    public String getCountry() {
        return country;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public int getLevel() {
        return level;
    }

    public int getUserType() {
        return userType;
    }

    public int getStatus() {
        return status;
    }

    public String getExtra() {
        return extra;
    }
}
