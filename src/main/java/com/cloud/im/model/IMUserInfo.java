/*
 * Holds a user's profile as private fields behind accessors and is Serializable, so it can travel
 * inside the serializable room and call models. Aliases work both ways: setUid and setUserId write
 * one field, as do setNickname and setUserName, and setAvatar and setHeadPic, so a value written
 * under one name is read under every other. Some fields are one-sided, with a getter or a setter
 * but not both.
 */
package com.cloud.im.model;

import java.io.Serializable;

/**
 * A user as the IM knows it: uin, name, avatar, age, country, level and type (5 = host). The
 * getters under other names (getUin, getNickName, getUserName, getHeadPic, getAvatarUrl) read the
 * same fields.
 */
public class IMUserInfo implements Serializable {
    /**
     * Stays 0 until setUid or setUserId runs; getUserId and getUin then both return it.
     */
    private long uid;
    private String token;
    private String nickname;
    private String avatar;
    /**
     * Kept as text; nothing here parses it or checks its range.
     */
    private String age;
    /**
     * There is no setter in this class, so getGender returns 0 unless the field is filled some
     * other way.
     */
    private int gender;
    private String country;
    /**
     * Write-only here: no getter reads countryCode back.
     */
    private String countryCode;
    private String countryIcon;
    private int level;
    /**
     * Separate from type, because getType never reads userType; UserInfo.fromMessage fills this
     * field from a received message.
     */
    private int userType;
    /**
     * Getter only; no setter in this class writes it.
     */
    private int type;
    /**
     * status, extra and label have setters but no getters here.
     */
    private int status;
    private String extra;
    private String label;

    public long getUserId() {
        return uid;
    }

    public long getUin() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserId(long userId) {
        this.uid = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNickName() {
        return nickname;
    }

    public String getUserName() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserName(String userName) {
        this.nickname = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public String getHeadPic() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHeadPic(String headPic) {
        this.avatar = headPic;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public void setCountryIcon(String countryIcon) {
        this.countryIcon = countryIcon;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getType() {
        return type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
