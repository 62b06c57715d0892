/*
 * Holds the signed-in user's profile and account values: fields declared here plus the userId,
 * userName, headPic, level and userType it inherits. Most getters are aliases that return one
 * shared field, so writing that field changes every alias at once. Only two values can be written
 * here, the audit state and authMessage. Everything else arrives when the object is filled from
 * outside.
 */
package com.quabeno.live.ui.me.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user as /users/me/userInfo and the login answer give it, kept in AppPrefs.
 * Several getters read the same field under the names the screens use: user id (id, uid),
 * name (nickname), picture (avatar, avatarUrl, coverUrl), user type 5 host (role, roleType,
 * userRole), gender (sex), VIP state 1 active (isVip, vip, vipFlag, vipLevel, vipType, vipState),
 * gem balance (gems, gemBalance, gemCount, giftBalance), host coins (diamondBalance, coinCount),
 * level (liveLevel), call price (chatPrice, livePrice), audit state (state), about text.
 */
public class UserInfo extends SelfUserInfo {
    private String email;
    private int gender;
    private int vipStatus;
    private int balance;
    private int diamondBalance;
    private int auditStatus;
    private String about;
    private String location;
    private int loginType;
    private int newUserFlag;
    private int limitedGemsStatus;
    private int configInfo;
    private int chatPrice;
    private int priceDesValue;
    private int authMessage;
    private int profileType;
    private int boostState;
    private String voiceUrl;
    /**
     * Both lists start empty rather than null. The getters return these same list objects, so a
     * caller that adds to one changes this object.
     */
    private List<String> photos = new ArrayList<>();
    private List<String> tags = new ArrayList<>();

    /**
     * getId and getUid both read the inherited userId, so the two can never differ.
     */
    public long getId() {
        return userId;
    }

    public long getUid() {
        return userId;
    }

    public String getNickname() {
        return userName;
    }

    public String getAvatar() {
        return headPic;
    }

    public String getAvatarUrl() {
        return headPic;
    }

    public String getCoverUrl() {
        return headPic;
    }

    public int getLiveLevel() {
        return level;
    }

    public int getRoleType() {
        return userType;
    }

    public int getUserRole() {
        return userType;
    }

    public int getRole() {
        return userType;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public int getSex() {
        return gender;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    /**
     * All seven VIP names return the raw vipStatus. getVipLevel and getVipType therefore give the
     * same number as getIsVip, not a separate level or type.
     */
    public int getIsVip() {
        return vipStatus;
    }

    public int getVip() {
        return vipStatus;
    }

    public int getVipFlag() {
        return vipStatus;
    }

    public int getVipLevel() {
        return vipStatus;
    }

    public int getVipType() {
        return vipStatus;
    }

    public int getVipState() {
        return vipStatus;
    }

    public int getBalance() {
        return balance;
    }

    /**
     * These four gem names and getBalance share balance, so a screen showing gems and one showing
     * gift balance always agree.
     */
    public int getGems() {
        return balance;
    }

    public int getGemBalance() {
        return balance;
    }

    public int getGemCount() {
        return balance;
    }

    public int getGiftBalance() {
        return balance;
    }

    public int getDiamondBalance() {
        return diamondBalance;
    }

    public int getCoinCount() {
        return diamondBalance;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    /**
     * Writes auditStatus under the name state, so after setState(2), getAuditStatus returns 2.
     */
    public void setState(int state) {
        this.auditStatus = state;
    }

    public String getAbout() {
        return about;
    }

    public String getAboutMe() {
        return about;
    }

    public String getLocation() {
        return location;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getNewUserFlag() {
        return newUserFlag;
    }

    public int getLimitedGemsStatus() {
        return limitedGemsStatus;
    }

    public int getConfigInfo() {
        return configInfo;
    }

    public int getChatPrice() {
        return chatPrice;
    }

    /**
     * The live price is the same stored value as the chat price.
     */
    public int getLivePrice() {
        return chatPrice;
    }

    public int getPriceDesValue() {
        return priceDesValue;
    }

    public int getAuthMessage() {
        return authMessage;
    }

    public void setAuthMessage(int authMessage) {
        this.authMessage = authMessage;
    }

    public int getProfileType() {
        return profileType;
    }

    public int getBoostState() {
        return boostState;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public List<String> getTags() {
        return tags;
    }
}
