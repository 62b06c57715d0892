/*
 * Holds a user's id, name, head picture, age, type and level, parsed by Gson, and can build itself
 * from the IM library's UserInfo through fromModel. fromModel copies every field except level,
 * which stays 0. It turns the IM model's string age into an int through parseAge.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {
    @SerializedName("userId")
    private long userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("headPic")
    private String headPic;
    @SerializedName("age")
    private int age;
    @SerializedName("type")
    private int type;
    @SerializedName("level")
    private int level;

    /**
     * Returns null for a null input, so callers must check the result.
     */
    public static UserInfo fromModel(com.cloud.im.model.UserInfo imUser) {
        if (imUser != null) {
            UserInfo userInfo = new UserInfo();
            userInfo.setUserId(imUser.getUserId());
            userInfo.setUserName(imUser.getUserName());
            userInfo.setHeadPic(imUser.getHeadPic());
            // The IM model holds age as a string. Null, or any text that is not an
            // integer, including an empty string, becomes 0.
            userInfo.setAge(parseAge(imUser.getAge()));
            userInfo.setType(imUser.getType());

            return userInfo;
        }
        return null;
    }

    /**
     * Integer.parseInt does not trim, so "25" gives 25 but " 25" or "25a" gives 0. A value beyond
     * int range, such as "3000000000", also gives 0.
     */
    private static int parseAge(String age) {
        if (age == null) {
            return 0;
        }
        try {
            return Integer.parseInt(age);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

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

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * level can be set but has no getter in this class.
     */
    public void setLevel(int level) {
        this.level = level;
    }
}
