/*
 * Turns push text into a NotifyPayload with Gson, logging and returning null when the input is
 * malformed.
 */
package com.cloud.im.parser;

import com.cloud.im.log.ImLog;
import com.cloud.im.model.notify.NotifyPayload;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads a push payload: JSON {header: {id}, messages: [{title, content, img, jumpLink}]}.
 */
public class NotifyParser {

    /** The payload, or null when the text is not one. */
    public static NotifyPayload parse(String content) {
        try {
            // A new Gson is made on each call; null or empty text makes fromJson return null
            // instead of throwing.
            return new Gson().fromJson(content, NotifyPayload.class);
        } catch (JsonParseException e) {
            // JsonSyntaxException is a JsonParseException, so malformed text is caught here and
            // logged.
            ImLog.log("notify", "bad payload: " + e.getMessage());
            return null;
        }
    }
}
