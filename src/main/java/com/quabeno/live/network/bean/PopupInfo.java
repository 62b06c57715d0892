/*
 * Holds a popup record of twelve fields, of which only image and url have getters. The rest are
 * stored but cannot be read from outside.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;

public class PopupInfo implements Serializable {
    private int id;
    private String title;
    private String description;
    private String image;
    private String url;
    private String country;
    private int position;
    private int status;
    private int type;
    private int platform;
    private String button;
    private long ctime;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
