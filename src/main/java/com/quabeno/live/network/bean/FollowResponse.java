/*
 * Describes one followed user as parsed by Gson: id, avatar, name, age, online flag, country, flag
 * image and an integer type. There are no setters, so fields are read-only after parsing.
 * getUserType returns the same type value as getType.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FollowResponse implements Serializable {

    @SerializedName("userId")
    private long userId;

    @SerializedName("headPic")
    private String headPic;

    @SerializedName("userName")
    private String userName;

    @SerializedName("age")
    private int age;

    @SerializedName("isOnLine")
    private boolean isOnLine;

    @SerializedName("country")
    private String country;

    @SerializedName("nationalFlag")
    private String nationalFlag;

    /**
     * Read from the JSON key type and exposed under two getter names.
     */
    @SerializedName("type")
    private int type;

    /**
     * A long, so ids beyond the int range are kept intact.
     */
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

    public boolean getIsOnLine() {
        return isOnLine;
    }

    public String getCountry() {
        return country;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public int getType() {
        return type;
    }

    public int getUserType() {
        return type;
    }

    @Override
    public String toString() {
        return "FollowResponse{" +
                "userId=" + userId +
                ", headPic='" + headPic + '\'' +
                ", userName='" + userName + '\'' +
                ", age=" + age +
                ", isOnLine=" + isOnLine +
                ", country='" + country + '\'' +
                ", nationalFlag='" + nationalFlag + '\'' +
                ", type=" + type +
                '}';
    }
}
