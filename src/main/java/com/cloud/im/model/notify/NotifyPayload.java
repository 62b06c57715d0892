/*
 * Gson target of NotifyParser: a header object plus a list of messages.
 */
package com.cloud.im.model.notify;

import java.util.List;
import java.io.Serializable;

/**
 * A push payload: its header and messages.
 */
public class NotifyPayload implements Serializable {
    public Header header;
    /**
     * Stays null when the JSON has no messages key, because Gson leaves absent fields unset.
     */
    public List<NotifyMessage> messages;

    /** The payload header; id is the push id reported back. */
    public static class Header implements Serializable {
        public String id;
    }
}
