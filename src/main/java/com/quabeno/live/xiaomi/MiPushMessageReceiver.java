/*
 * Receives Xiaomi push callbacks and routes them into the app. If a notification is clicked while
 * no activity is on the ActivityStack, its content launches SplashActivity in a new task as the
 * "content" extra; otherwise the content goes straight to the messaging notification provider.
 * When a notification arrives, it is parsed into a payload. The payload's header id is reported to
 * PushHelper once, then stamped on each message before that message is shown as a system
 * notification. A successful register command stores the returned token and asks PushHelper to
 * bind it; the pass-through and register-result callbacks only log.
 */
package com.quabeno.live.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quabeno.live.SocialApplication;
import com.quabeno.live.helper.PushHelper;
import com.quabeno.live.ui.SplashActivity;
import com.quabeno.live.ui.message.NotificationHelper;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.ActivityStack;
import com.cloud.im.MessageManager;
import com.cloud.im.parser.NotifyParser;
import com.cloud.im.util.StringUtils;
import com.cloud.im.model.notify.NotifyMessage;
import com.cloud.im.model.notify.NotifyPayload;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver {

    private static final String TAG = "MiPushMessageReceiver";

    public MiPushMessageReceiver() {
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miMessage) {
        LogUtils.info(TAG,"onReceivePassThroughMessage: ");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miMessage) {
        LogUtils.info(TAG,"onNotificationMessageClicked: ");

        if (miMessage == null) {
            return;
        }

        String content = miMessage.getContent();
        if (!TextUtils.isEmpty(content)) {
            // An empty activity stack is taken to mean the app is not running, so there is no live
            // screen to hand the click to.
            boolean appIsRunning = ActivityStack.getInstance().getTopActivity() != null;
            if (!appIsRunning) {
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // receiver's context rather than from an activity.
                context.startActivity(new Intent(context, SplashActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("content", content));
            } else {
                MessageManager.getInstance().getNotificationProvider().onNotificationClick(content);
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miMessage) {
        LogUtils.info(TAG,"onNotificationMessageArrived: " + miMessage.getContent() +"\n"+miMessage.toString());
        String content = miMessage.getContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        NotifyPayload payload = NotifyParser.parse(content);
        // Nothing is reported or shown unless both the payload and its header parsed and the
        // message list is non-empty.
        if (StringUtils.isNotNull(payload)
                && StringUtils.isNotNull(payload.header)) {
            List<NotifyMessage> messages = payload.messages;
            if (StringUtils.isNotEmptyList(messages)) {
                // Reported once per payload, before the loop, not once per message.
                PushHelper.getInstance().reportPush(payload.header.id, false);
                for (NotifyMessage notify: messages) {
                    // Each message inherits the payload header id, so the notification it produces
                    // carries that id.
                    notify.notifyId = payload.header.id;
                    com.quabeno.live.ui.notification.NotificationHelper.notifySystemMessage(SocialApplication.getInstance(), notify);
                }
            }
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miMessage) {

        String command = miMessage.getCommand();
        List<String> arguments = miMessage.getCommandArguments();
        if ("register".equals(command)) {
            // Result code 0 is the success case; any other code leaves the stored token unchanged.
            if (miMessage.getResultCode() == 0) {
                // For the register command, the first argument is read as the token.
                LogUtils.info(TAG,"onCommandResult: " + arguments.get(0));
                NotificationHelper.getInstance().setXiaomiToken(arguments.get(0));
                // Runs after setXiaomiToken, so any read of the stored token during binding sees
                // the new value.
                PushHelper.getInstance().bindToken2();
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miMessage) {
        LogUtils.info(TAG,"onReceiveRegisterResult: ");
    }
}
