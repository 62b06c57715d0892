/*
 * Posts system notifications for new chat messages, incoming calls and server notices, and sets
 * the launcher badge from a per-source count. Each public notify method picks a notification id
 * and builds the text and the screen to open. It then starts a new thread that calls
 * postNotification, because that method downloads the avatar over the network before posting.
 * Messages and calls share one map from conversation or caller id to notification id, so repeated
 * events from one source replace one notification and add to one count; system notices take a
 * fresh id each time. All state is static, lives for the process, and is touched from those worker
 * threads.
 */
package com.quabeno.live.ui.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.quabeno.live.R;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.widget.JumpRouter;
import com.quabeno.live.zego.ui.LiveActivity;
import com.quabeno.live.zego.ui.VoiceCallActivity;
import com.cloud.im.Analytics;
import com.cloud.im.util.StringUtils;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.notify.NotifyMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class NotificationHelper {

    /**
     * Source of notification ids for conversations, callers and notices. It is pre-incremented, so
     * the first id is 1 and 0 can stand for "no id yet".
     */
    private static int idCounter = 0;
    /**
     * Feeds only nextId, whose values serve as PendingIntent request codes.
     */
    private static final Random random = new Random();


    /**
     * Epoch-millisecond times of the last alert and the last silent pass, which shouldAlert uses
     * to space them at least 5 seconds apart.
     */
    private static long lastAlertTime = 0;
    private static long lastSilentTime = 0;
    /**
     * Shared player for the alert sound. It is created lazily and set back to null when playback
     * completes.
     */
    private static MediaPlayer mediaPlayer;

    // 存储每个会话的badge和ID
    private static Map<Long, Integer> conversationBadgeIds = new HashMap<>();
    /**
     * Keyed by notification id, not by conversation; conversationBadgeIds maps a conversation or
     * caller id onto this key.
     */
    private static Map<Integer, Integer> badgeCounts = new HashMap<>();

    // 重置指定会话的badge
    public static void resetBadge(long conversationId) {
        // Only the stored count drops to 0. The conversation keeps its notification id, so its
        // next message replaces the same notification and counts again from 0. The launcher badge
        // and any notification already shown are left unchanged.
        Integer notificationId = conversationBadgeIds.get(conversationId);
        if (notificationId != null && notificationId > 0) {
            badgeCounts.put(notificationId, 0);
        }
    }


    /**
     * Uses only the last message's conversation, sender and text. The whole batch just adds its
     * size to that conversation's count.
     */
    public static void notifyMessages(Context context, List<ChatMessage> messages) {
        if (StringUtils.isNotEmpty(messages)) {
            ChatMessage lastMessage = messages.get(messages.size() - 1);

            Integer notificationId = conversationBadgeIds.get(lastMessage.convId);
            // Null and 0 both mean no id yet, so a single branch below assigns a new one.
            if (notificationId == null) {
                notificationId = 0;
            }

            if (notificationId == 0) {
                notificationId = ++idCounter;
                conversationBadgeIds.put(lastMessage.convId, notificationId);
            }

            Integer badgeCount = badgeCounts.get(notificationId);
            if (badgeCount == null) {
                badgeCount = 0;
            }

            // Example: a conversation already at 2 that receives 3 messages reaches 5, and the
            // text becomes "[5] " plus the last message's content. A first single message gives
            // count 1 and the bare content.
            int newBadgeCount = badgeCount + messages.size();
            badgeCounts.put(notificationId, newBadgeCount);

            // The launcher badge shows this conversation's count alone, not a sum over
            // conversations.
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, newBadgeCount);
            Intent intent = IMChatActivity.createIntent(context, lastMessage.convId, UserInfo.fromMessage(lastMessage));
            String str;
            if (newBadgeCount == 1) {
                str = String.format(Locale.ENGLISH, "%s", lastMessage.content);
            } else {
                str = String.format(Locale.ENGLISH, "[%d] %s", newBadgeCount, lastMessage.content);
            }
            final String finalStr = str;
            final int finalNotificationId = notificationId;
            // postNotification does blocking network I/O, which Android forbids on the main
            // thread, hence the worker thread. The lambda needs the effectively final copies made
            // above.
            new Thread(() -> {
                sendMessageNotification(context, finalNotificationId, lastMessage, finalStr, intent);
            }).start();
        }
    }

    private static void sendMessageNotification(Context context, int notificationId, ChatMessage lastMessage, String str, Intent intent) {
        postNotification(context, notificationId, lastMessage.avater, lastMessage.fromNick, str, intent);
    }

    /**
     * Same bookkeeping as notifyMessages, keyed by the caller's id in the same map and adding 1
     * per call. The text always carries the "[n]" prefix, even for the first call.
     */
    public static void notifyCall(Context context, IMMediaCallConnectInfo info) {
        if (StringUtils.isNotNull(info)) {

            Integer notificationId = conversationBadgeIds.get(info.fromUin);
            if (notificationId == null) {
                notificationId = 0;
            }

            if (notificationId == 0) {
                notificationId = ++idCounter;
                conversationBadgeIds.put(info.fromUin, notificationId);
            }

            Integer badgeCount = badgeCounts.get(notificationId);
            if (badgeCount == null) {
                badgeCount = 0;
            }

            int newBadgeCount = badgeCount + 1;
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, newBadgeCount);
            badgeCounts.put(notificationId, newBadgeCount);
            String str = String.format(Locale.ENGLISH, "[%d]%s", newBadgeCount, Analytics.DeviceUtils.getCallTypeText(info.mediaType));

            // The count and launcher badge have already been raised, even when the notification is
            // skipped here or the call type has no screen.
            if (!Analytics.DeviceUtils.shouldSkipNotification(false)) {
                Intent intent = callIntent(context, info, callerOf(info));
                final int finalNotificationId = notificationId;
                if (intent != null) {
                    Intent finalIntent = intent;
                    new Thread(() -> {
                        sendCallNotification(context, finalNotificationId, info, str, finalIntent);
                    }).start();
                }
            }

        }
    }

    /** The caller of a call that comes in, as the call's screens take it. */
    static FeedUserInfo callerOf(IMMediaCallConnectInfo info) {
        FeedUserInfo feedUserInfo = new FeedUserInfo();
        feedUserInfo.setRoomId(info.roomId);
        feedUserInfo.setUid(info.fromUin);
        feedUserInfo.setNickname(info.fromNickname);
        feedUserInfo.setAvatar(info.avatar);
        // A null or empty age becomes 0; a non-numeric one makes Integer.valueOf throw
        // NumberFormatException.
        feedUserInfo.setAge(TextUtils.isEmpty(info.age) ? 0 : Integer.valueOf(info.age));
        feedUserInfo.setCountry(info.country);
        feedUserInfo.setCountryIcon(info.countryIcon);
        return feedUserInfo;
    }

    /** The screen of a call that comes in: a video call's or a voice call's; null for another type. */
    static Intent callIntent(Context context, IMMediaCallConnectInfo info, FeedUserInfo feedUserInfo) {
        Intent intent = null;
        // Both screens receive the call duration. Any media type other than VIDEO or VOICE leaves
        // null, which notifyCall treats as "post nothing".
        if (info.mediaType == IMMediaCallType.VIDEO) {
            intent = LiveActivity.createIntent(context, feedUserInfo, false, true, info.duration);
        }
        if (info.mediaType == IMMediaCallType.VOICE) {
            intent = VoiceCallActivity.createIntent(context, feedUserInfo, true, info.duration);
        }
        return intent;
    }

    private static void sendCallNotification(Context context, int notificationId, IMMediaCallConnectInfo info, String str, Intent intent) {
        postNotification(context, notificationId, info.avatar, info.fromNickname, str, intent);
    }

    public static void notifySystemMessage(Context context, NotifyMessage message) {
        if (StringUtils.isNotNull(message)) {
            // A notice is dropped without a notification when its link resolves to null or to an
            // intent whose action is no_activity.
            Intent intent = JumpRouter.resolveIntent(context, message.jumpLink);
            if (intent != null && !"no_activity".equals(intent.getAction())) {
                // Each notice takes a new id, so notices never replace one another and add nothing
                // to any badge count.
                int notificationId = ++idCounter;
                new Thread(() -> {
                    sendSystemNotification(context, notificationId, message, intent);
                }).start();

            }
        }
    }

    private static void sendSystemNotification(Context context, int notificationId, NotifyMessage message, Intent intent) {
        postNotification(context, notificationId, message.img, message.title, message.content, intent);

    }


    /**
     * Builds and posts one notification on the caller's thread, blocking on the avatar download.
     * Posting under an existing notificationId replaces the notification shown under it.
     */
    public static void postNotification(Context context, int notificationId, String headUrl, String title, String content, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "default_notification_channel_id");
        // 2 is NotificationCompat.PRIORITY_MAX.
        notification.setPriority(2);
        notification.setSmallIcon(R.mipmap.icon);
        notification.setWhen(System.currentTimeMillis());
        notification.setAutoCancel(true);
        // 1 is VISIBILITY_PUBLIC, so the full content may show on the lock screen.
        notification.setVisibility(1);

        // Alerts at most once per 5 seconds with DEFAULT_ALL plus an explicit vibration and sound.
        // Notifications inside that window are posted silently.
        if (shouldAlert(true)) {
            notification.setDefaults(Notification.DEFAULT_ALL);
            vibrate2(context);
            playAlertSound(context);
        }

        // The app icon stays as the large icon when the avatar cannot be fetched.
        Bitmap defaultLargeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon);

        Bitmap bitmap = loadAvatarBitmap(headUrl);
        if (bitmap != null) {
            LogUtils.log("wangluotouxiang", "获取到网络头像");
            defaultLargeIcon = bitmap;
        }


        notification.setLargeIcon(defaultLargeIcon);
        notification.setTicker(content);
        notification.setContentTitle((CharSequence) title);
        notification.setContentText(content);

        // A random request code keeps each PendingIntent distinct. With a shared code,
        // FLAG_UPDATE_CURRENT would overwrite the extras of an earlier notification whose intent
        // differs only in extras.
        PendingIntent pending = PendingIntent.getActivity(context, NotificationHelper.nextId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setContentIntent(pending);
        Notification notify = notification.build();

        // From Android O a notification shows only if its channel exists. Creating an existing
        // channel again does not reset settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default_notification_channel_id", "myApp", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(notificationId, notify);
    }

    /**
     * Keeps two independent 5-second windows with their own timestamps. Example: calls at 0 s and
     * 3 s return true then false, and one at 6 s returns true and restarts the window. A false
     * result leaves the timestamp unchanged.
     */
    private static boolean shouldAlert(boolean isAlert) {
        if (isAlert) {
            if (System.currentTimeMillis() - lastAlertTime < 1000 * 5) {
                return false;
            }
            lastAlertTime = System.currentTimeMillis();
            return true;
        } else {
            if (System.currentTimeMillis() - lastSilentTime < 1000 * 5) {
                return false;
            }
            lastSilentTime = System.currentTimeMillis();
            return true;
        }
    }

    private static void playAlertSound(Context context) {
        try {
            // Prepared once with the default notification ringtone on the notification stream,
            // then reused until it is released.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
                mediaPlayer.setDataSource(context, notificationUri);
                mediaPlayer.prepare();
            }

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
            // At zero notification volume nothing plays, and the prepared player stays for the
            // next alert because only completion releases it.
            if (volume != 0) {
                mediaPlayer.start();
            }
            // Completion releases the shared player and clears the field, so the next alert builds
            // a fresh one. Any failure in setup or playback is only printed.
            mediaPlayer.setOnCompletionListener(mediaPlayer -> releasePlayer(mediaPlayer));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on the static field rather than the parameter; from the completion listener both refer
     * to the same player.
     */
    private static void releasePlayer(MediaPlayer mediaPlayer) {
        NotificationHelper.mediaPlayer.stop();
        NotificationHelper.mediaPlayer.release();
        NotificationHelper.mediaPlayer = null;
    }

    private static void vibrate2(Context context) {
        // Durations in ms: wait 100, vibrate 300, pause 200, vibrate 300. The -1 plays the pattern
        // once without repeating.
        long[] pattern = {100, 300, 200, 300};
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, -1);
    }

    /**
     * Fetches an image synchronously with a 6-second connect timeout and no HTTP cache. Any
     * exception is printed, and the method returns whatever bitmap was decoded so far, so a bad
     * URL or failed connection yields null.
     */
    public static Bitmap loadAvatarBitmap(String url) {

        Bitmap bitmap = null;
        try {
            URL myFileURL = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileURL.openConnection();
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            // Draws the bitmap onto itself through a clamped shader over a width-by-width square.
            // Canvas needs a mutable bitmap; otherwise its constructor throws, and the catch below
            // still returns the decoded bitmap.
            Canvas canvas = new Canvas(bitmap);

            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);
            canvas.drawRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getWidth()), paint);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns a value from 0 to Integer.MAX_VALUE - 1, used only as a request code. Repeats are
     * possible and are not checked.
     */
    public static int nextId() {
        return random.nextInt(Integer.MAX_VALUE);
    }

}
