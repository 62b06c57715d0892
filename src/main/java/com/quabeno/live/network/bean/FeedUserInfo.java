/*
 * Represents one user card in a feed list, parsed by Gson and then editable through setters. Many
 * accessors are aliases over the same fields. getHeadPic and getAvatar read realPic, getNickname
 * reads userName, getCountryIcon reads nationalFlag, and getUserType reads type. setAvatar,
 * setNickname, setCountryIcon, setUid and setIsOnline write realPic, userName, nationalFlag,
 * userId and isOnLine. A change made through either name of a pair is visible through the other.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedUserInfo implements Serializable {

    @SerializedName("userId")
    private long userId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("country")
    private String country;

    @SerializedName("realPic")
    private String realPic;

    @SerializedName("age")
    private int age;

    @SerializedName("sex")
    private int sex;

    @SerializedName("nationalFlag")
    private String nationalFlag;

    /**
     * getAlbum returns this array itself, and there is no setter for it.
     */
    @SerializedName("album")
    private String[] album;

    @SerializedName("isOnLine")
    private boolean isOnLine;

    @SerializedName("isLiked")
    private boolean isLiked;

    /**
     * roomId is a string here, unlike the long room ids in DetailsResponse and CreateRoomResponse.
     */
    @SerializedName("roomId")
    private String roomId;

    @SerializedName("isSayHi")
    private int isSayHi;

    /**
     * Read from the JSON key type; getType and getUserType both return it.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("voiceUrl")
    private String voiceUrl;

    @SerializedName("videoUrl")
    private String videoUrl;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("supportBoost")
    private int supportBoost;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getRealPic() {
        return realPic;
    }

    public void setRealPic(String realPic) {
        this.realPic = realPic;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public void setNationalFlag(String nationalFlag) {
        this.nationalFlag = nationalFlag;
    }

    public String[] getAlbum() {
        return album;
    }

    public boolean getIsOnLine() {
        return isOnLine;
    }

    public void setIsOnLine(boolean isOnLine) {
        this.isOnLine = isOnLine;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getIsSayHi() {
        return isSayHi;
    }

    public void setIsSayHi(int isSayHi) {
        this.isSayHi = isSayHi;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserType() {
        return type;
    }

    /**
     * Not annotated, so under default Gson naming it is filled from a key named level. It has no
     * setter.
     */
    private int level;

    public int getLevel() {
        return level;
    }

    public String getHeadPic() {
        return realPic;
    }

    public String getAvatar() {
        return realPic;
    }

    public String getNickname() {
        return userName;
    }

    public String getCountryIcon() {
        return nationalFlag;
    }

    /**
     * Returns the same value as getIsLiked.
     */
    public boolean isLiked() {
        return isLiked;
    }

    /**
     * Differs from setIsOnLine only in the case of one letter; both write isOnLine.
     */
    public void setIsOnline(boolean isOnLine) {
        this.isOnLine = isOnLine;
    }

    public void setAvatar(String realPic) {
        this.realPic = realPic;
    }

    /**
     * Writes userId, the same field that setUserId writes.
     */
    public void setUid(long userId) {
        this.userId = userId;
    }

    public void setNickname(String userName) {
        this.userName = userName;
    }

    public void setCountryIcon(String nationalFlag) {
        this.nationalFlag = nationalFlag;
    }
}
