package com.xiaomi.mipush.sdk;

/**
 * Stand-in for Xiaomi MiPush's MiPushMessage (not served by any registry): a pushed message and
 * its content.
 */
public class MiPushMessage {
    private String content;

    MiPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + "}";
    }
}
