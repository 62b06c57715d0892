/*
 * Thin wrappers that pass chat requests to the app's NotificationProvider, taken from
 * MessageManager. Each one handles the case where no provider is set.
 */
package com.cloud.im.helper;

import com.cloud.im.MessageManager;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.socket.callback.NotificationProvider.TranslateCallback;
import com.cloud.im.socket.provider.NotificationProvider;

/**
 * Chat helpers that go through the app's provider: recall text, the gift list and translation.
 */
public class DeviceUtils {

    public static String getRecallText(ChatType type, ChatMessage message) {
        NotificationProvider provider = MessageManager.getInstance().provider();
        // Without a provider, an empty string is returned.
        return provider == null ? "" : provider.getMessageDescription(type, message);
    }

    public static void loadGifts(NotificationProvider.GiftListCallback callback) {
        NotificationProvider provider = MessageManager.getInstance().provider();
        // With no provider, the callback is never called, so a caller waiting on it gets no
        // answer.
        if (provider != null) {
            provider.loadGiftList(callback);
        }
    }

    /** Translates text for a user of this type; without a provider it fails with code 0. */
    public static void translate(String text, int userType, TranslateCallback callback) {
        NotificationProvider provider = MessageManager.getInstance().provider();
        if (provider == null) {
            // The failure is reported synchronously, before translate returns.
            callback.onFailed(0);
            return;
        }
        // Adapts the provider's callback to the caller's: onTranslated becomes onSuccess, and
        // onFailed passes the code through unchanged.
        provider.translate(text, userType, new NotificationProvider.TranslateCallback() {
            @Override
            public void onTranslated(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }
        });
    }
}
