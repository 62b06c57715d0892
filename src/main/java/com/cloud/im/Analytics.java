/*
 * Helpers of the IM module that reach the app only through MessageManager's provider. When the app
 * has no provider, each one does nothing, returns an empty string or skips.
 */
package com.cloud.im;

import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.socket.IMSTracker;
import com.cloud.im.socket.provider.NotificationProvider;

import java.util.Map;

/**
 * Event reports and notification rules of the IM module, through the app's provider.
 */
public class Analytics {

    public static class DeviceUtils {

        /** Sends an event to the named tracker ("umeng", "af", "fb"). */
        public static void onEvent(String tracker, String eventId, Map<String, String> properties) {
            NotificationProvider provider = MessageManager.getInstance().provider();
            if (provider != null) {
                provider.trackEvent(tracker, eventId, properties);
            }
        }

        public static String getCallTypeText(IMMediaCallType type) {
            NotificationProvider provider = MessageManager.getInstance().provider();
            return provider == null || type == null ? "" : provider.getCallTypeDescription(type);
        }

        /**
         * No notification while the app is in front or a call is on; isIMLiving says whether the
         * IM counts a live call.
         */
        public static boolean shouldSkipNotification(boolean isIMLiving) {
            // Having no provider also means skip. The call check gets true if either the caller or
            // IMSTracker's state reports a live call, so one true flag is enough: isIMLiving false
            // with the tracker true still passes true.
            NotificationProvider provider = MessageManager.getInstance().provider();
            return provider == null || !provider.isNotifyAllowed()
                    || provider.isCallActive(isIMLiving || IMSTracker.IM_STATE.isIMLiving);
        }
    }
}
