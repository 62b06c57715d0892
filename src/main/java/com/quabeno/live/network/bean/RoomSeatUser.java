/*
 * Describes one user in a room's seat list: identity, avatar, country icon, user type,
 * contribution and room type. It also holds the flags host, sit, like and saiHi, plus a seat id.
 * All fields are read-only through getters, and getNationalFlag returns the same value as
 * getCountryIcon.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomSeatUser implements Serializable {
    @SerializedName("userId")
    private long userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("headPic")
    private String headPic;
    @SerializedName("countryIcon")
    private String countryIcon;
    @SerializedName("userType")
    private int userType;
    @SerializedName("contribute")
    private int contribute;
    @SerializedName("roomType")
    private int roomType;
    @SerializedName("host")
    private boolean host;
    @SerializedName("sit")
    private boolean sit;
    @SerializedName("like")
    private boolean like;
    /**
     * The annotation must match the key in the data exactly, so changing its spelling would stop
     * this flag from being read.
     */
    @SerializedName("saiHi")
    private boolean saiHi;
    /**
     * Defaults to 0 when the key is missing, so a 0 cannot be told apart from an absent seat id.
     */
    @SerializedName("seatId")
    private int seatId;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public int getUserType() {
        return userType;
    }

    public int getContribute() {
        return contribute;
    }

    public boolean isHost() {
        return host;
    }

    public boolean isSit() {
        return sit;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isSaiHi() {
        return saiHi;
    }

    public int getSeatId() {
        return seatId;
    }

    public int getRoomType() {
        return roomType;
    }

    /**
     * Returns countryIcon, the same value that getCountryIcon gives.
     */
    public String getNationalFlag() {
        return countryIcon;
    }
}
