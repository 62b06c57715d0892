/*
 * Carries a full user profile record, with each field parsed by Gson from the key of the same
 * name. Only some fields have getters: id, name, country, both pictures, age, sex, flag, video
 * URL, type and level. toString prints every field, so it is the only place values such as city,
 * email or status appear. getUserType and getType return the same field.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HeartbeatResponse implements Serializable {

    @SerializedName("videoUrl")
    private String videoUrl;

    /**
     * userId and gagaId are both longs; only userId has a getter.
     */
    @SerializedName("userId")
    private long userId;

    @SerializedName("gagaId")
    private long gagaId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    /**
     * headPic and realPic are separate keys here, each with its own getter. Other classes instead
     * make getHeadPic return realPic.
     */
    @SerializedName("headPic")
    private String headPic;

    @SerializedName("realPic")
    private String realPic;

    @SerializedName("age")
    private int age;

    @SerializedName("sex")
    private int sex;

    @SerializedName("voiceUrl")
    private String voiceUrl;

    /**
     * Kept as the raw string sent; no date parsing happens here.
     */
    @SerializedName("birthday")
    private String birthday;

    @SerializedName("nationalFlag")
    private String nationalFlag;

    @SerializedName("type")
    private int type;

    @SerializedName("position")
    private int position;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("description")
    private String description;

    @SerializedName("supportBoost")
    private int supportBoost;

    @SerializedName("level")
    private int level;

    @SerializedName("packageType")
    private int packageType;

    @SerializedName("organic")
    private int organic;

    @SerializedName("anchorLevel")
    private int anchorLevel;

    @SerializedName("mediaSource")
    private String mediaSource;

    /**
     * status has no getter in this class.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("language")
    private String language;

    @SerializedName("email")
    private String email;

    public String getVideoUrl() {
        return videoUrl;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadPic() {
        return headPic;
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

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // Prints all 26 fields in declaration order.
        return "HeartbeatResponse{" +
                "videoUrl='" + videoUrl + '\'' +
                ", userId=" + userId +
                ", gagaId=" + gagaId +
                ", userName='" + userName + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", headPic='" + headPic + '\'' +
                ", realPic='" + realPic + '\'' +
                ", age=" + age +
                ", sex=" + sex +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", birthday='" + birthday + '\'' +
                ", nationalFlag='" + nationalFlag + '\'' +
                ", type=" + type +
                ", position=" + position +
                ", countryCode='" + countryCode + '\'' +
                ", description='" + description + '\'' +
                ", supportBoost=" + supportBoost +
                ", level=" + level +
                ", packageType=" + packageType +
                ", organic=" + organic +
                ", anchorLevel=" + anchorLevel +
                ", mediaSource='" + mediaSource + '\'' +
                ", status=" + status +
                ", language='" + language + '\'' +
                ", email='" + email + '\'' +
                '}';
    }

    /**
     * Alias of getType.
     */
    public int getUserType() {
        return type;
    }

    public int getLevel() {
        return level;
    }
}
