/*
 * Models one ranking entry: a full user profile plus giftNum and rank. Fields map by name under
 * default Gson naming, since none is annotated. The nested LocalizedLabels holds seven
 * per-language strings and has no accessors in this class.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;

public class RankUser implements Serializable {
    private String headPic;
    private String realPic;
    private String city;
    private String description;
    private String email;
    private String birthday;
    private int type;
    private LocalizedLabels labels;
    private int sex;
    private int organic;
    private int level;
    private int packageType;
    private int anchorLevel;
    private int status;//  0-未认证; 1-提交认证,待审核;2审核未通过 3-封禁;4-超级房主;5-不封禁;6-未打码的裸图;7-异常
    private String language;
    private String nationalFlag;
    private String countryCode;
    private String userName;
    private String mediaSource;
    private String country;
    private String voiceUrl;
    private long userId;
    private String videoUrl;
    /**
     * An int here, unlike the long gagaId in HeartbeatResponse.
     */
    private int gagaId;
    private int age;
    private int position;
    private int giftNum;
    /**
     * The position in the ranking exactly as sent; no ordering is applied here.
     */
    private int rank;
    private int supportBoost;

    public static class LocalizedLabels implements Serializable {
        private String id;
        private String in;
        private String en;
        private String ar;
        private String vi;
        private String tr;
        private String tw;
    }

    public int getRank() {
        return rank;
    }

    public int getGiftNum() {
        return giftNum;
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
