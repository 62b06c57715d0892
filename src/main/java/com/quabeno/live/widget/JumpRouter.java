/*
 * Turns app deep links, and a few outside links, into Intents and starts them. openUrl posts a
 * FINISH_LIVE event, tries to open chat-app links through a chain of launches aimed at specific
 * packages, then asks resolveIntent to map the URL and starts the result. resolveIntent matches
 * the path after the fixed prefix against an ordered if-else chain. Some branches do their work
 * right away and return a marker Intent with action "no_activity", which openUrl counts as handled
 * without starting anything. A null result means not handled; WebViewManager uses this to decide
 * whether to load the link itself.
 */
package com.quabeno.live.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.quabeno.live.SocialApplication;
import com.quabeno.live.helper.EnterRoomHelper;
import com.quabeno.live.helper.LiveStarter;
import com.quabeno.live.ui.adsgetcoin.NineLuckyPanelActivity;
import com.quabeno.live.ui.anchortask.AnchorTaskActivity;
import com.quabeno.live.ui.audio.AudioRoomActivity;
import com.quabeno.live.ui.audio.floatview.FloatRoomManager;
import com.quabeno.live.ui.audio.stream.AudioStreamManager;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.factmatch.FactMatchActivity;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.me.activity.MeEditorActivity;
import com.quabeno.live.ui.me.activity.SingleChoiceActivity;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.ui.pay.PayActivity;
import com.quabeno.live.ui.rank.RankActivity;
import com.quabeno.live.ui.register.activity.AuditPhotoExsampleActivity;
import com.quabeno.live.ui.register.activity.RegisterPhotosActivity;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.ui.wallets.WalletsActivity;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.live.util.ActivityStack;
import com.cloud.im.db.dao.ConversationDao2;
import com.cloud.im.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class JumpRouter {
    /**
     * Every routed link must start with this prefix; resolveIntent returns null for anything else.
     */
    private final static String PROTOCOL = "gaga://gaga.live/";

    public static boolean openLink(Context context, String url) {
        return openUrl(context, url, false);
    }

    public static boolean openUrl(Context context, String url, boolean triggeredByBanner) {
        if (TextUtils.isEmpty(url)) return false;

        // Posted for every non-empty URL, before it is known whether the URL will be handled.
        EventBus.getDefault().post("FINISH_LIVE");

        // t.me links are first rewritten to the other host, so one URL serves every fallback
        // below.
        if (url.startsWith("https://t.me/") || url.startsWith("https://telegram.me/")) {
            url = url.replace("https://t.me/", "https://telegram.me/");
            // Three attempts run in turn: one named client package, then a second, then any app
            // that handles the view Intent. Each failing startActivity drops to the next attempt.
            // If all three fail, the URL reaches resolveIntent, which returns null because the URL
            // lacks the prefix.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setPackage("org.thunderdog.challegram");
                // A non-Activity context has no task to join, so startActivity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setPackage("org.telegram.messenger");
                    if (!(context instanceof Activity)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    return true;
                } catch (Exception e2) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (!(context instanceof Activity)) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                        return true;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }

        Intent intent = resolveIntent(context, url, triggeredByBanner);
        if (intent != null) {
            // The "no_activity" marker means the branch has already acted, so the link still
            // counts as handled.
            if (!"no_activity".equals(intent.getAction())) {
                context.startActivity(intent);
            }
            return true;
        }
        return false;
    }

    public static Intent resolveIntent(Context context, String url) {
        return resolveIntent(context, url, false);
    }

    public static Intent resolveIntent(Context context, String url, boolean triggeredByBanner) {
        if (!url.startsWith(PROTOCOL)) {
            return null;
        }
        // Branches are tested in order, mostly with startsWith. "im" uses equals, so "im/like" and
        // "im/chat" get past it to their own branches.
        if (url.startsWith(PROTOCOL + "external/browser?url=")) {
            // A bare "...?url=" with nothing after it skips this branch and ends at return null.
            if (url.length() > (PROTOCOL + "external/browser?url=").length()) {
                return WebViewManager.createBrowserIntent(context, url.substring((PROTOCOL + "external/browser?url=").length()));
            }
        } else if (url.startsWith(PROTOCOL + "internal/browser?url=")) {
            if (url.length() > (PROTOCOL + "internal/browser?url=").length()) {
                return WebViewManager.createIntent(context, url.substring((PROTOCOL + "internal/browser?url=").length()), "");
            }
        } else if (url.startsWith(PROTOCOL + "me/edit")) {
            return MeEditorActivity.createIntent(context);
        } else if (url.startsWith(PROTOCOL + "me/album")) {
            return RegisterPhotosActivity.createStartIntent(context, 1);
        } else if (url.startsWith(PROTOCOL + "nearby")) {
            return HomeActivity.startWithStartType(context, 1);
        } else if (url.startsWith(PROTOCOL + "luckyspin")) {
            return NineLuckyPanelActivity.start(context);
        } else if (url.startsWith(PROTOCOL + "image/check?url=")) {
            // Everything after "url=" is passed on unchanged and may be empty.
            return AuditPhotoExsampleActivity.createIntent(context, url.substring((PROTOCOL + "image/check?url=").length()));
        } else if (url.startsWith(PROTOCOL + "rank")) {
            return RankActivity.createIntent(context);
        } else if (url.startsWith(PROTOCOL + "vip")) {
            return SubscriptionActivity.createIntent(context);
        } else if (url.startsWith(PROTOCOL + "diamond")) {
            // Links that don't come from a banner push the key "gems_banner" onto NavigationStacks
            // before the payment screen opens.
            if (!triggeredByBanner) {
                NavigationStacks.getInstance().pushKey("gems_banner");
            }
            return PayActivity.buildIntent(context);
        } else if (url.contains(PROTOCOL + "profile?uid=")) {
            long uid = parseUid(url);
            // A uid that is missing or can't be parsed comes back as 0, which skips the branch and
            // returns null.
            if (uid > 0) {
                return DetailsActivity.createIntent(context, uid, 1005);
            }
        } else if (url.startsWith(PROTOCOL + "tag")) {
            return SingleChoiceActivity.createIntent(context);
        } else if (url.equals(PROTOCOL + "im")) {
            return HomeActivity.startWithType(context, "chat");
        } else if (url.startsWith(PROTOCOL + "im/like")) {
            return HomeActivity.startWithType(context, "like");
        } else if (url.startsWith(PROTOCOL + "im/chat?uid=")) {
            long uid = parseUid(url);
            if (uid > 0) {
                // The chat opens only when the conversation store already holds a UserInfo for
                // this uid; otherwise the result is null.
                UserInfo userInfo = ConversationDao2.getInstance().getUserInfo(uid);
                if (userInfo != null) {
                    return IMChatActivity.createIntent(context, uid, userInfo);
                }
            }
        } else if (url.equals(PROTOCOL + "wallet")) {
            EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
            return WalletsActivity.createIntent(SocialApplication.getAppContext());
        } else if (url.equals(PROTOCOL + "update_account")) {
            EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
            // Only the refresh event is needed here; the marker Intent stops openUrl from
            // reporting failure.
            return new Intent("no_activity");
        } else if (url.equals(PROTOCOL + "silvercoin")) {
            EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
            return WalletsActivity.createIntentWithType(SocialApplication.getAppContext(), true);
        } else if (url.equals(PROTOCOL + "createroom")) {
            // The room opens through the FragmentManager of the top activity. If that activity is
            // not an AppCompatActivity nothing opens, but the link still counts as handled.
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity instanceof AppCompatActivity) {
                EnterRoomHelper.getInstance().enterOwnRoom(((AppCompatActivity) activity).getSupportFragmentManager());
            }
            return new Intent("no_activity");
        } else if (url.startsWith(PROTOCOL + "joinroom?")) {
            // For example, "...joinroom?roomid=42&roomtype=1" gives roomId 42 and roomType 1; a
            // missing or non-numeric value parses to 0 and the link is rejected.
            Map<String, String> params = parseQuery(url);
            long roomId = parseLongOrZero(params.get("roomid"));
            int roomType = parseIntOrZero(params.get("roomtype"));
            if (roomId <= 0 || roomType <= 0) {
                return null;
            }
            // A floating room that is still showing has its streams stopped, and the float flag is
            // cleared before the new room's Intent is built.
            if (FloatRoomManager.getInstance().isShowing()) {
                AudioStreamManager.stopAll(FloatRoomManager.getInstance().getCurrentRoom());
            }
            FloatRoomManager.getInstance().setShowing(false);
            return AudioRoomActivity.buildIntent(context, roomId, roomType);
        } else if (url.startsWith(PROTOCOL + "whatsapp")) {
            // The app is launched directly here; if it isn't installed, the link counts as not
            // handled.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.whatsapp");
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                return null;
            }
            return new Intent("no_activity");
        } else if (url.equals(PROTOCOL + "upload/audio")) {
            return HomeActivity.startWithType(context, "me_audio");
        } else if (url.equals(PROTOCOL + "live/feed")) {
            return HomeActivity.startWithType(context, "live");
        } else if (url.equals(PROTOCOL + "start/live")) {
            // This branch starts live through LiveStarter but returns nothing, so it reaches
            // return null and openUrl reports false.
            LiveStarter.getInstance().startLive();
        } else if (url.equals(PROTOCOL + "fact/match")) {
            return FactMatchActivity.createIntent(context);
        } else if (url.equals(PROTOCOL + "anchortask")) {
            return AnchorTaskActivity.createIntent(context);
        }
        return null;
    }

    /**
     * Takes the text after the first "?" and splits it on "="; a value is parsed only when the
     * first key is "uid". For example, "...profile?uid=123" yields 123, and a parse failure leaves
     * 0.
     */
    private static long parseUid(@NonNull String url) {
        long uid = 0;
        String query = url.substring(url.indexOf("?") + 1);
        if (!TextUtils.isEmpty(query)) {
            String[] params = query.split("=");
            if (query.length() >= 2) {
                if ("uid".equals(params[0])) {
                    try {
                        uid = Long.parseLong(params[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return uid;
    }

    /**
     * Splits the query on "&" and then on "=", keeping only pairs that have both a key and a
     * value; a repeated key keeps its last value. For example, "a=1&b" gives {a=1}. With no "?",
     * start is -1 and start + 1 is 0, so the map stays empty; a trailing "?" also gives an empty
     * map.
     */
    private static Map<String, String> parseQuery(@NonNull String url) {
        Map<String, String> map = new HashMap<>();
        int start = url.indexOf("?");
        if (start + 1 > 0 && start + 1 < url.length()) {
            String query = url.substring(start + 1);
            String[] params = query.split("&");
            for (String param : params) {
                String[] pair = param.split("=");
                if (pair.length >= 2) {
                    map.put(pair[0], pair[1]);
                }
            }
        }
        return map;
    }

    /**
     * Null or malformed input returns 0, because Long.parseLong throws NumberFormatException for
     * null as well.
     */
    private static long parseLongOrZero(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    private static int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
