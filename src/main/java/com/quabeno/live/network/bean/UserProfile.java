/*
 * Holds a user profile summary decoded by Gson, with read-only getters. getType and getUserType
 * return the same type field. isOnLine and videoUrl are decoded but have no getters, and isOnLine
 * is an int here, unlike the boolean in UserDetail.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfile implements Serializable {

    @SerializedName("userId")
    private long userId;
    @SerializedName("headPic")
    private String headPic;
    @SerializedName("userName")
    private String userName;
    @SerializedName("age")
    private int age;
    @SerializedName("nationalFlag")
    private String nationalFlag;
    @SerializedName("country")
    private String country;
    @SerializedName("isOnLine")
    private int isOnLine;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("type")
    private int type;
    @SerializedName("price")
    private int price;

    public long getUserId() {
        return userId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getUserName() {
        return userName;
    }

    public int getAge() {
        return age;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public String getCountry() {
        return country;
    }

    public int getType() {
        return type;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Alias of getType; both read type, so they cannot differ.
     */
    public int getUserType() {
        return type;
    }
}
