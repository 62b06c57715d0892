/*
 * Wraps a single VideoInfo2 under the JSON key video; getVideo returns null when that key is
 * absent.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoResponse implements Serializable {
    @SerializedName("video")
    private VideoInfo2 video;

    public VideoInfo2 getVideo() {
        return video;
    }
}
