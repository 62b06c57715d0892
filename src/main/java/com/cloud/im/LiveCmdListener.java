/*
 * MessageManager calls this only for commands whose room matches the room currently set.
 */
package com.cloud.im;

import com.cloud.im.model.live.IMLiveCmdType;
import com.cloud.im.model.live.LiveCmd;

/**
 * Told of commands of the current voice room. Called on the main thread.
 */
public interface LiveCmdListener {

    void onLiveCmd(IMLiveCmdType type, LiveCmd cmd);
}
