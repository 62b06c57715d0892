/*
 * Read-only user summary with no setters or constructor, so its fields are set by reflection, as
 * Gson does; being Serializable, it can be passed in intents.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;

/**
 * A user's id, name, picture, age and type.
 */
public class SimpleUserInfo implements Serializable {
    private long userId;
    private String userName;
    private String headPic;
    private int age;
    private int userType;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getAge() {
        return age;
    }

    public int getUserType() {
        return userType;
    }
}
