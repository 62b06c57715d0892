/*
 * Drives the app of the second signed-in user over a real socket. The helper signs two devices in
 * against a fresh back end and connects the app as the second one. It then sends the app to the
 * background, has a separate socket client for the first user push one frame at it, and returns
 * the first notification posted. The two notification tests differ only in the frame they build,
 * and each checks the title and the screen its tap opens. The deep link test feeds every known
 * link to the router from a started home screen and checks the activity each one starts.
 */
package com.quabeno.live.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cloud.im.MessageBuilder;
import com.cloud.im.MessageManager;
import com.cloud.im.core.ImJson;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.socket.client.SocketClient;
import com.google.gson.JsonObject;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.ui.adsgetcoin.NineLuckyPanelActivity;
import com.quabeno.live.ui.anchortask.AnchorTaskActivity;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.factmatch.FactMatchActivity;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.me.activity.MeEditorActivity;
import com.quabeno.live.ui.message.IMChatActivity;
import com.quabeno.live.ui.pay.PayActivity;
import com.quabeno.live.ui.rank.RankActivity;
import com.quabeno.live.ui.register.activity.RegisterPhotosActivity;
import com.quabeno.live.ui.subscription.SubscriptionActivity2;
import com.quabeno.live.ui.wallets.WalletsActivity;
import com.quabeno.live.widget.JumpRouter;
import com.quabeno.live.zego.ui.LiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.Map;

/** A chat message or a call arriving while the app is in the background becomes a notification; deep links open their screens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {

    /**
     * The Robolectric application of this test; the helper polls its notification manager for what
     * the app posts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh back end, so user ids and conversations start from nothing;
        // tearDown stops it so the next test can start its own.
        server = ShowApp.startBackEnd();
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void aMessageWhileTheAppIsInTheBackgroundPostsANotificationThatOpensTheChat() throws Exception {
        // The supplier runs only after the sender's client has logged in, so it reads the ann
        // field after the helper has set it; the helper then adds the recipient and the sender to
        // the frame.
        Notification n = notificationAfterBobSends(() -> {
            ChatMessage message = MessageBuilder.create(ann).text("Hello Ann").build();
            message.fromNick = "Bob";
            JsonObject frame = new JsonObject();
            frame.addProperty("t", "msg");
            frame.add("msg", ImJson.toJson(message));
            return frame;
        });
        assertEquals("Bob", shadowOf(n).getContentTitle());
        // "[n] " leads the text once the conversation has more than one (a call of this test JVM counts).
        assertTrue(shadowOf(n).getContentText().toString().endsWith("Hello Ann"));
        // The saved intent is the one wrapped by the notification's pending intent, so its target
        // is what a tap would open.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(IMChatActivity.class.getName(), tap.getComponent().getClassName());
        // The chat is keyed by the sender: the conversation id extra must equal Bob's user id, and
        // reads as 0 when it is missing.
        assertEquals(bob, tap.getLongExtra("convId", 0));
    }

    @Test
    public void aVideoCallWhileTheAppIsInTheBackgroundPostsANotificationThatOpensTheCall() throws Exception {
        // A call start frame instead of a message; the helper adds the recipient and sender to it
        // exactly as it does for a message.
        Notification n = notificationAfterBobSends(() -> {
            JsonObject frame = new JsonObject();
            frame.addProperty("t", "call");
            frame.addProperty("op", "start");
            frame.addProperty("roomId", "room-9");
            frame.addProperty("mediaType", 2);
            frame.addProperty("duration", 60);
            return frame;
        });
        assertEquals("Bob", shadowOf(n).getContentTitle());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        // A call opens the live screen rather than the chat.
        assertEquals(LiveActivity.class.getName(), tap.getComponent().getClassName());
    }

    /**
     * Set by the helper from the server's users of the two sign-in tokens; the frame suppliers
     * read them only when called.
     */
    private long bob;
    private long ann;

    /** Ann's app connects from home and goes to the background; Bob sends the frame to her. */
    private Notification notificationAfterBobSends(java.util.function.Supplier<JsonObject> frameOf) throws Exception {
        // Bob signs in first and Ann last, so AppPrefs ends up holding Ann's token and the app
        // under test is hers.
        ShowApp.signIn("device-bob");
        String bobToken = AppPrefs.getInstance().getToken();
        bob = server.state.userOfToken(bobToken).userId;
        ShowApp.signIn("device-ann");
        String annToken = AppPrefs.getInstance().getToken();
        ann = server.state.userOfToken(annToken).userId;
        // Activities of earlier tests in this JVM may still count as started.
        java.lang.reflect.Field started = com.quabeno.live.util.AppStateChecker.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        // Zeroing the static counter leaves the app's started count resting only on the home
        // screen built below.
        started.setInt(null, 0);

        // setup() takes home through create, start and resume.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Home's connect reads the settings file of this test's application, while AppPrefs, made by an
        // earlier test in this JVM, may still write another one: connect as Home does in one process.
        MessageManager.getInstance().connect(AppPrefs.getInstance().getImUrl(), annToken);
        // Waits until the socket the app holds is connected and carries Ann's token, not one left
        // from an earlier sign-in.
        ShowApp.waitUntil(() -> {
            SocketClient client = MessageManager.getInstance().getSocketClient();
            return client != null && client.isConnected() && annToken.equals(client.getToken());
        });
        // Home is paused and stopped only after the connection is up, so the app goes to the
        // background while its socket stays open.
        home.pause().stop();

        // A second, independent socket for Bob on the same server; it sends the frame only once
        // its login is confirmed, so the frame never races that login.
        SocketClient bobClient = new SocketClient(AppPrefs.getInstance().getImUrl(), bobToken, new SocketClient.Listener() {
            @Override
            public void onLogin(SocketClient client, long uin) {
                UserInfo sender = new UserInfo();
                sender.setUid(bob);
                sender.setNickname("Bob");
                JsonObject frame = frameOf.get();
                // Every frame is addressed to Ann and carries Bob's user info with the nickname
                // the notification title is checked against.
                frame.addProperty("to", ann);
                frame.add("user", ImJson.GSON.toJsonTree(sender));
                client.send(frame);
            }

            @Override
            public void onFrame(SocketClient client, JsonObject frame) {
            }
        });
        bobClient.start();
        try {
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Blocks until anything is posted; only the first notification is returned.
            ShowApp.waitUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty());
            return shadowOf(nm).getAllNotifications().get(0);
        } finally {
            // Bob's client is closed even when the wait throws, so no socket outlives the test.
            bobClient.close();
        }
    }

    @Test
    public void eachDeepLinkOpensItsScreen() throws Exception {
        // Home needs a signed-in user to start.
        ShowApp.signIn("device-links");
        Activity home = ShowApp.start(new Intent(app, HomeActivity.class));
        // Drains the queue of started intents, so each waitForNextStarted below sees only what one
        // link opened.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops what home opened itself
        }
        // A linked map keeps the links in this order, so they are opened and checked one after
        // another as listed.
        Map<String, Class<?>> links = new LinkedHashMap<>();
        links.put("me/edit", MeEditorActivity.class);
        links.put("me/album", RegisterPhotosActivity.class);
        links.put("nearby", HomeActivity.class);
        links.put("luckyspin", NineLuckyPanelActivity.class);
        links.put("rank", RankActivity.class);
        links.put("vip", SubscriptionActivity2.class);
        links.put("diamond", PayActivity.class);
        links.put("profile?uid=77", DetailsActivity.class);
        links.put("im", HomeActivity.class);
        links.put("im/like", HomeActivity.class);
        links.put("wallet", WalletsActivity.class);
        links.put("silvercoin", WalletsActivity.class);
        links.put("upload/audio", HomeActivity.class);
        links.put("live/feed", HomeActivity.class);
        links.put("fact/match", FactMatchActivity.class);
        links.put("anchortask", AnchorTaskActivity.class);
        for (Map.Entry<String, Class<?>> link : links.entrySet()) {
            // openLink must report true for every known path; the key doubles as the failure
            // message.
            assertTrue(link.getKey(), JumpRouter.openLink(home, "gaga://gaga.live/" + link.getKey()));
            Intent opened = ShowApp.waitForNextStarted();
            assertEquals(link.getKey(), link.getValue().getName(), opened.getComponent().getClassName());
        }
        // A link of another scheme, or an unknown path, opens nothing.
        assertEquals(false, JumpRouter.openLink(home, "https://example.org/"));
        // An unknown path under the known scheme and host is refused just as a foreign scheme is.
        assertEquals(false, JumpRouter.openLink(home, "gaga://gaga.live/unknown"));
    }
}
