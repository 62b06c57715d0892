/*
 * Carries a banner record, of which only button, expressionTime, image and url are readable. The
 * other nine fields are stored but have no getters and no toString, so callers cannot see them.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;

public class Banner implements Serializable {
    private int id;
    private String image;
    private String url;
    private String description;
    private String country;
    private int position;
    private int status;
    private String title;
    private int expressionTime;
    private String button;
    private int platform;
    private int organic;
    private long ctime;

    public String getButton() {
        return button;
    }

    public int getExpressionTime() {
        return expressionTime;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
