/*
 * Holds a user's video record (userId, videoUrl, ctime, status). Only status is readable; the
 * other three fields have no getters.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoInfo2 implements Serializable {
    @SerializedName("userId")
    private long userId;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("ctime")
    private long ctime;
    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
}
