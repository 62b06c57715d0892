/*
 * Runs a foreground service that shows or hides the floating view, depending on the "action"
 * string extra of each start intent. onCreate registers a high-importance notification channel on
 * Android O and later. It then promotes the service to the foreground with an otherwise empty
 * notification on that channel. The channel must exist before startForeground posts a notification
 * that names its id. Binding returns null, so callers control the service only through start
 * intents.
 */
package com.quabeno.live.ui.audio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.quabeno.live.ui.audio.floatview.FloatViewManager;

public class FloatingService extends Service {

    private Context context;
    private NotificationManager notificationManager;

    private String channelIdKey = "channelId";
    private String channelNameKey = "channelName";

    @Override
    public void onCreate() {
        super.onCreate();
        // Keeps the service itself as the Context that onStartCommand hands to the floating view
        // manager.
        context = this;
        startForegroundNotification();
    }

    private void startForegroundNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelIdKey, channelNameKey, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // startForeground needs a non-zero notification id; 1 identifies this service's
        // notification.
        startForeground(1, buildNotification());
    }

    private Notification buildNotification() {
        Notification.Builder notificationBuilder = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the same channelIdKey that startForegroundNotification registered, so the
            // notification lands on that channel.
            notificationBuilder.setChannelId(channelIdKey);
        }

        return notificationBuilder.build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // When the system restarts the service, it delivers a null intent, so nothing is shown or
        // hidden. Any action other than "show" or "hide" is ignored as well.
        if (intent != null) {
            String s = intent.getStringExtra("action");
            if ("show".equals(s)) {
                FloatViewManager.getInstance().show(context);
            } else if ("hide".equals(s)) {
                FloatViewManager.getInstance().hide();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
