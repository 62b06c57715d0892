/*
 * MessageManager only keeps these listeners; it never calls them itself and hands the live list
 * out through getCallListeners, where call signalling reads it.
 */
package com.cloud.im;

import com.cloud.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;

/**
 * Told of the signals of a one-to-one call. Called on the main thread.
 */
public interface IMCallStatusListener {

    void onConnected(IMMediaCallConnectInfo info);

    void onAccepted(IMMediaCallAcceptedInfo info);

    void onPermission(IMMediaCallPermissionInfo info);

    void onFinished(IMMediaCallFinishInfo info);

    void onError(IMMediaCallErrorInfo info);
}
