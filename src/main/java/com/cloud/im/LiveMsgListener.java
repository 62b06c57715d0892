/*
 * Frames without a room field arrive here whatever room is current.
 */
package com.cloud.im;

import com.cloud.im.model.live.LiveMsg;

/**
 * Told of each message of the current voice room. Called on the main thread.
 */
public interface LiveMsgListener {

    void onLiveMsgReceived(LiveMsg msg);
}
