/*
 * Holds the server path of a picture that an upload returned.
 */
package com.cloud.im.http.model;

import java.io.Serializable;

/**
 * An uploaded picture: its server path.
 */
public class IMImageBean implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
