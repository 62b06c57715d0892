package com.cloud.im.socket.callback;

/**
 * Handles what the IM's notifications lead to: a tapped push, and the results of a translation.
 */
public interface NotificationProvider {

    /** A push notification with this payload was tapped while the app runs. */
    void onNotificationClick(String content);

    interface TranslateCallback {
        void onSuccess(String text);

        void onFailed(int code);
    }
}
