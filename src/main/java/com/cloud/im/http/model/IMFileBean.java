/*
 * Holds one path for a file transfer: the server path when an upload returns it, the absolute
 * cache path when loadVoice finishes.
 */
package com.cloud.im.http.model;

import java.io.Serializable;

/**
 * A transferred file: its server path after an upload, its local path after a download.
 */
public class IMFileBean implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
