package com.zego.zegoliveroom.callback;

/**
 * Stand-in for ZEGO LiveRoom's IZegoInitSDKCompletionCallback (not served by any registry): the
 * result of initSDK (0 is success).
 */
public interface IZegoInitSDKCompletionCallback {
    void onInitSDK(int errorCode);
}
