/*
 * Answers whether a user is online; it is built by IMApiService from the "online" field of the
 * server's reply.
 */
package com.cloud.im.http.model;

import java.io.Serializable;

/**
 * Whether a user is connected to the IM now.
 */
public class IMOnlineBean implements Serializable {
    private boolean isOnline;

    public IMOnlineBean(boolean isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * Returns the value given to the constructor; there is no setter.
     */
    public boolean isIsOnline() {
        return isOnline;
    }
}
