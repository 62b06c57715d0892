/*
 * Singleton that passes call rejection straight on to IMManager.rejectCall and keeps no state of
 * its own.
 */
package com.cloud.im.manager;

import com.cloud.im.model.UserInfo;
import com.cloud.im.model.mediacall.IMMediaCallType;

/**
 * Call signalling from outside the call screen.
 */
public class MediaCallManager {

    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static final MediaCallManager INSTANCE = new MediaCallManager();

    public static MediaCallManager getInstance() {
        return INSTANCE;
    }

    /** Declines the call from peer into roomId. */
    public void rejectCall(long peer, UserInfo user, IMMediaCallType type, String roomId) {
        IMManager.getInstance().rejectCall(peer, user, type, roomId);
    }
}
