/*
 * Describes a gift for the voice-room panel with only id, picture and price; there are no setters,
 * so values come from deserialization.
 */
package com.cloud.im.http.model;

import java.io.Serializable;

/**
 * One gift of the voice-room gift panel: id, picture and price in diamonds.
 */
public class IMLiveGiftBean implements Serializable {
    private String id;
    private String image;
    private int diamond;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getDiamond() {
        return diamond;
    }
}
