/*
 * Holds one anchor's profile as Gson parses it, with keys taken from @SerializedName. Unlike
 * AnchorResponse, the online state is an int, and a price and a label map are included. videoUrl,
 * isSayHi and membership are parsed but have no getter.
 */
package com.quabeno.live.network.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class AnchorProfile implements Serializable {
    @SerializedName("userId")
    private long userId;
    @SerializedName("headPic")
    private String headPic;
    @SerializedName("userName")
    private String userName;
    @SerializedName("age")
    private int age;
    @SerializedName("labels")
    private Map<String, String> labels;
    /**
     * This is a number here, not a boolean as in AnchorResponse.
     */
    @SerializedName("isOnLine")
    private int isOnLine;
    @SerializedName("nationalFlag")
    private String nationalFlag;
    @SerializedName("country")
    private String country;
    @SerializedName("type")
    private int type;
    @SerializedName("price")
    private int price;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("isSayHi")
    private int isSayHi;
    @SerializedName("membership")
    private int membership;

    /**
     * The map is returned as it is, not copied, so a change made by a caller changes this profile.
     */
    public Map<String, String> getLabels() {
        return labels;
    }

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

    public int getIsOnLine() {
        return isOnLine;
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
     * Returns the same headPic value as getHeadPic.
     */
    public String getAvatar() {
        return headPic;
    }
}
