/*
 * Pairs a video's source url with the local path of its stored copy; plain accessors with no
 * checks, so either may be null until set.
 */
package com.quabeno.live.util.video;

/**
 * A video kept on the device: where it came from and where it is stored. Saved as JSON in AppPrefs.
 */
public class LocationVideoFile {
    private String url;
    private String path;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
