/*
 * Holds a user's detail record decoded by Gson, exposing most fields through getters and offering
 * a single setter for isSayHi. Several getters read the same field: getUserType returns type,
 * getHeadPic returns realPic and getIsOnLine returns isOnLine, so changing one field's mapping
 * changes each pair. The album array is returned as the field itself, so edits made by callers
 * reach this object.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDetail implements Serializable {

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
    @SerializedName("album")
    private String[] album;
    @SerializedName("isOnLine")
    private boolean isOnLine;
    /**
     * Stored as the double received; no unit conversion happens here.
     */
    @SerializedName("distance")
    private double distance;
    @SerializedName("isSayHi")
    private int isSayHi;
    @SerializedName("isLiked")
    private boolean isLiked;
    @SerializedName("type")
    private int type;
    @SerializedName("voiceUrl")
    private String voiceUrl;
    @SerializedName("supportBoost")
    private int supportBoost;
    @SerializedName("countryCode")
    private String countryCode;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCountry() {
        return country;
    }

    public String getRealPic() {
        return realPic;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public String[] getAlbum() {
        return album;
    }

    public boolean isOnLine() {
        return isOnLine;
    }

    public double getDistance() {
        return distance;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }


    public int getIsSayHi() {
        return isSayHi;
    }

    /**
     * Changes the value locally; getIsSayHi returns it until the object is decoded again.
     */
    public void setIsSayHi(int isSayHi) {
        this.isSayHi = isSayHi;
    }

    public int getType() {
        return type;
    }

    public int getUserType() {
        return type;
    }

    /**
     * Declared without an annotation, so Gson fills it only from a key named level, and it stays 0
     * otherwise.
     */
    private int level;

    public int getLevel() {
        return level;
    }

    public String getHeadPic() {
        return realPic;
    }

    public boolean getIsOnLine() {
        return isOnLine;
    }
}
