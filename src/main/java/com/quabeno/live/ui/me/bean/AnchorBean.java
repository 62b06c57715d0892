/*
 * A serializable holder with no setters, so its values arrive only by deserialization. getAvatar
 * and getHeadPic both return the same headPic value. userId is a long, while age, level and
 * userType are ints. The nine fields match those of SelfUserInfo except for status, which this
 * class lacks.
 */
package com.quabeno.live.ui.me.bean;

import java.io.Serializable;

/**
 * The host that a fast match found.
 */
public class AnchorBean implements Serializable {
    private long userId;
    private String userName;
    private String headPic;
    private int age;
    private String country;
    private String nationalFlag;
    private int level;
    private int userType;
    private String extra;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getAvatar() {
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

    public String getExtra() {
        return extra;
    }
}
