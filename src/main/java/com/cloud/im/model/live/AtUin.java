/*
 * Serializable mention holding the user's uin, name and the text that goes into the message.
 */
package com.cloud.im.model.live;

import java.io.Serializable;

/**
 * A user named (@) in a voice-room text.
 */
public class AtUin implements Serializable {
    public long uin;
    public String nickName;
    public String text;

    public AtUin() {
    }

    public AtUin(long uin, String nickName) {
        this.uin = uin;
        this.nickName = nickName;
        // nickName "Ann" gives "@Ann " with the trailing space; the no-argument constructor leaves
        // text null.
        this.text = "@" + nickName + " ";
    }
}
