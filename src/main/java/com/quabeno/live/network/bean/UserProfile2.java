/*
 * Holds a wide user profile, of which only some fields have getters. language, countryCode,
 * voiceUrl, videoUrl, description, city, email, anchorLevel, birthday, organic and mediaSource,
 * among others, are never exposed here.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;

public class UserProfile2 implements Serializable {
    private String language;
    private long userId;
    private int age;
    private int sex;
    private String countryCode;
    private String voiceUrl;
    private String videoUrl;
    private String country;
    private int gagaId;
    private String headPic;
    private int status;
    private String description;
    private int isOnLine;
    private int supportBoost;
    private int position;
    private int packageType;
    private int type;
    private String userName;
    private String realPic;
    private String city;
    private String email;
    private int level;
    private int anchorLevel;
    private int birthday;
    private String nationalFlag;
    private String recommendId;
    private int organic;
    private String mediaSource;

    /**
     * The only field with a setter, so it alone can be changed after the object is filled.
     */
    private int showFunc;

    public int getShowFunc() {
        return showFunc;
    }

    public void setShowFunc(int showFunc) {
        this.showFunc = showFunc;
    }

    public int getIsOnLine() {
        return isOnLine;
    }

    public String getRecommendId() {
        return recommendId;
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

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    /**
     * getType and getUserType both return type, so either name yields the same value.
     */
    public int getType() {
        return type;
    }

    public int getUserType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Declared after the getters, but it is an ordinary instance field like the rest; the position
     * of a declaration does not change how name-based mapping fills it.
     */
    private String label;

    public String getLabel() {
        return label;
    }
}
