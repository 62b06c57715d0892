package com.zego.zegoliveroom.callback;

/**
 * Stand-in for the ZEGO LiveRoom SDK (not served by any registry): the answer to adding a publish
 * target (error code, stream id).
 */
public interface IZegoUpdatePublishTargetCallback {
    void onUpdatePublishTargetState(int errorCode, String streamID);
}
