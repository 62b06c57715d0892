/*
 * Gives every call-status callback an empty body, so a subclass overrides only the signals it
 * handles and the rest do nothing. Connected, accepted, permission, finished and error signals
 * each take their own info object.
 */
package com.cloud.im.adapter;

import com.cloud.im.IMCallStatusListener;
import com.cloud.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;

/**
 * An IMCallStatusListener that ignores every signal; override the ones wanted.
 */
public abstract class IMMediaCallAdapter implements IMCallStatusListener {

    @Override
    public void onConnected(IMMediaCallConnectInfo info) {
    }

    @Override
    public void onAccepted(IMMediaCallAcceptedInfo info) {
    }

    @Override
    public void onPermission(IMMediaCallPermissionInfo info) {
    }

    @Override
    public void onFinished(IMMediaCallFinishInfo info) {
    }

    /**
     * An error is dropped without notice unless a subclass overrides this.
     */
    @Override
    public void onError(IMMediaCallErrorInfo info) {
    }
}
