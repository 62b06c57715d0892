/*
 * Holds one notification record, mapped by Gson from JSON keys equal to the field names. Only
 * display fields such as title, content, banner, jumpLink, id and ctime have getters; the sender,
 * type, platform and status fields are decoded but have no accessors.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;

public class NotificationMessage implements Serializable {

    private int id;
    private String title;
    private String content;
    private String banner;
    private String jumpLink;
    private long ctime;
    private int status;
    private int messageType;
    private int userType;
    private long userId;
    private long fromUid;

    private int fromType;

    private int platform ;

    public String getBanner() {
        return banner;
    }

    public String getContent() {
        return content;
    }

    public long getCtime() {
        return ctime;
    }

    public int getId() {
        return id;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public String getTitle() {
        return title;
    }

}
