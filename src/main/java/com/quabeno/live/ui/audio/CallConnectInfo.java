/*
 * Holds what a call connection needs: the IM connect info and the room's user info, or only an
 * availability flag. Each constructor fills one side, so the other fields keep their defaults,
 * which are null references or false.
 */
package com.quabeno.live.ui.audio;

import com.quabeno.live.network.bean.FeedUserInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;

public class CallConnectInfo {

    private IMMediaCallConnectInfo connectInfo;
    private FeedUserInfo roomInfo;
    private boolean isAvailable;

    public CallConnectInfo(IMMediaCallConnectInfo connectInfo, FeedUserInfo roomInfo) {
        this.connectInfo = connectInfo;
        this.roomInfo = roomInfo;
    }

    public CallConnectInfo(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public IMMediaCallConnectInfo getConnectInfo() {
        return connectInfo;
    }

    public FeedUserInfo getRoomInfo() {
        return roomInfo;
    }

    public boolean isAvailable() {
        return isAvailable;
    }
}
