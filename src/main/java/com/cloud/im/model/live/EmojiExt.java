/*
 * Serializable extra of a voice-room emoji message; all its fields are public and unchecked.
 */
package com.cloud.im.model.live;

import java.io.Serializable;

/**
 * An emoji played on a seat; localPath is where the receiver keeps its file.
 */
public class EmojiExt implements Serializable {
    public int seatId;
    public String code;
    public String localPath;
}
