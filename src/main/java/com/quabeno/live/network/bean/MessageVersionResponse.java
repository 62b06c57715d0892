/*
 * Wraps a single message version number that Gson reads from the messageVersion key, 0 when
 * absent.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;

public class MessageVersionResponse implements Serializable {

    private int messageVersion;

    public int getMessageVersion() {
        return messageVersion;
    }

}
