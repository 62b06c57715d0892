/*
 * Pairs a numeric id with a content string. The fields are public, so the getters add no
 * protection.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;

public class NoticeInfo implements Serializable {
    public long id;
    public String content;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
