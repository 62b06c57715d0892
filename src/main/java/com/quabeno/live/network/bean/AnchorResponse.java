/*
 * Holds one anchor record that Gson fills from JSON, each field bound to the exact key named in
 * its @SerializedName. Only the id, head picture, name and flag have getters, and the other fields
 * are read back only through toString. It implements Serializable, so instances can go through
 * Java object serialization.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnchorResponse implements Serializable {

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
    @SerializedName("nationalFlag")
    private String nationalFlag;
    @SerializedName("country")
    private String country;
    @SerializedName("type")
    private int type;
    @SerializedName("diamond")
    private double diamond;
    @SerializedName("isSayHi")
    private int isSayHi;
    @SerializedName("membership")
    private int membership;
    /**
     * The key is "Coin" with a capital C, and Gson matches names by exact case, so a payload that
     * sends "coin" leaves this field at 0.
     */
    @SerializedName("Coin")
    private int coin;

    public long getUserId() {
        return userId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getUserName() {
        return userName;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    @Override
    public String toString() {
        // The printed label is "IMAnchorResponse{", not the class name, so search logs for that
        // text.
        return "IMAnchorResponse{" +
                "userId=" + userId +
                ", headPic='" + headPic + '\'' +
                ", userName='" + userName + '\'' +
                ", age=" + age +
                ", isOnLine=" + isOnLine +
                ", nationalFlag='" + nationalFlag + '\'' +
                ", country='" + country + '\'' +
                ", type=" + type +
                ", diamond=" + diamond +
                ", isSayHi=" + isSayHi +
                ", membership=" + membership +
                ", coin=" + coin +
                '}';
    }
}
