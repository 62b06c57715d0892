/*
 * Holds a poster record with a status, whose imgUrl can be read through both getImgUrl and getUrl;
 * the two return the same field.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;

public class Poster implements Serializable {
    private int id;
    private String type;
    private String imgUrl;
    private int position;
    private long userId;
    private int status;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return imgUrl;
    }
}
