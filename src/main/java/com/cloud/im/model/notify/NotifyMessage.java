/*
 * Serializable push item; NotifyParser fills it from JSON keys that match the field names.
 */
package com.cloud.im.model.notify;

import java.io.Serializable;

/**
 * One message of a push payload.
 */
public class NotifyMessage implements Serializable {
    public String notifyId;
    public String title;
    public String content;
    public String img;
    public String jumpLink;
}
