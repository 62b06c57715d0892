/*
 * Turns incoming chat messages and incoming calls into alerts. One listener object is registered
 * with MessageManager for both message and call events and holds the application context that
 * NotificationHelper needs. A message raises a notification only when its conversation is not the
 * open one; a connecting call either shows at once, when the app is in front and no call is on, or
 * goes through NotificationHelper.notifyCall. The other call states are received but change
 * nothing here.
 */
package com.quabeno.live.ui.notification;

import android.content.Context;
import android.content.Intent;

import com.cloud.im.Analytics;
import com.cloud.im.IMCallStatusListener;
import com.cloud.im.MessageListener;
import com.cloud.im.MessageManager;
import com.cloud.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.socket.IMSTracker;
import com.cloud.im.socket.provider.NotificationProvider;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.ui.audio.AudioRoomActivity;
import com.quabeno.live.ui.audio.CallConnectInfo;
import com.quabeno.live.util.ActivityStack;
import com.quabeno.live.util.AppStateChecker;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

/**
 * Registered by the application at start: a chat message whose chat is not open, or a call that
 * comes in, becomes a notification through NotificationHelper, unless the app is in front or a
 * call is on (Analytics.DeviceUtils.shouldSkipNotification; notifyCall checks it itself). A call
 * that comes in while the app is in front shows at once.
 */
public class ImNotificationListener implements MessageListener, IMCallStatusListener {

    /**
     * Made by the first register() call and kept for the process lifetime.
     */
    private static ImNotificationListener instance;

    /**
     * Set on every register(); the callbacks read it, so register() must run before any event
     * arrives.
     */
    private Context context;

    private ImNotificationListener() {
    }

    /** Registers the one listener once; a later call only gives it the newer context. */
    public static synchronized void register(Context context) {
        if (instance == null) {
            instance = new ImNotificationListener();
            // Adding only on first creation keeps the listener from being registered twice and
            // firing twice per event.
            MessageManager.getInstance().addMessageListener(instance);
            MessageManager.getInstance().addCallListener(instance);
        }
        // The application context is kept rather than the one passed in, so an activity is never
        // held after it is destroyed.
        instance.context = context.getApplicationContext();
    }

    @Override
    public void onMessageReceived(ChatMessage message) {
        // A message in the conversation currently open gets no notification, since the user is
        // already reading it there.
        if (message.convId != MessageManager.getInstance().getCurrentConvId()
                && !Analytics.DeviceUtils.shouldSkipNotification(false)) {
            NotificationHelper.notifyMessages(context, Collections.singletonList(message));
        }
    }

    @Override
    public void onConnected(IMMediaCallConnectInfo info) {
        // A call that comes in while the app is in front and no call is on shows at once: in a
        // voice room as its call banner, elsewhere as the call's screen that the notification opens.
        NotificationProvider provider = MessageManager.getInstance().provider();
        // All three must hold: app in front, a provider present, and no active call; otherwise the
        // call falls through to notifyCall.
        if (AppStateChecker.isAppForeground() && provider != null
                && !provider.isCallActive(IMSTracker.IM_STATE.isIMLiving)) {
            // Caller and intent are built before the choice below, so both branches share one
            // lookup of the caller.
            FeedUserInfo caller = NotificationHelper.callerOf(info);
            Intent call = NotificationHelper.callIntent(context, info, caller);
            if (ActivityStack.getInstance().getTopActivity() instanceof AudioRoomActivity) {
                // In a voice room the call goes out as an EventBus event for that screen instead
                // of opening a new one.
                EventBus.getDefault().post(new CallConnectInfo(info, caller));
            } else if (call != null) {
                // NEW_TASK is required because the stored context is the application context, not
                // an activity.
                context.startActivity(call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return;
        }
        // Reached when the app is in back, no provider exists or a call is active.
        NotificationHelper.notifyCall(context, info);
    }

    /**
     * Later call states need no notification; only connection starts an alert.
     */
    @Override
    public void onAccepted(IMMediaCallAcceptedInfo info) {
    }

    @Override
    public void onPermission(IMMediaCallPermissionInfo info) {
    }

    @Override
    public void onFinished(IMMediaCallFinishInfo info) {
    }

    @Override
    public void onError(IMMediaCallErrorInfo info) {
    }
}
