/*
 * Robolectric tests that hand intents straight to MiPushMessageReceiver.onReceive and check both
 * sides of the result: notifications posted through the shadowed NotificationManager, and the
 * reports and device bindings the fake backend records. The intent's "type" extra picks the path:
 * "arrived", "clicked" or "command". setUp starts the backend, signs a device in and looks up the
 * signed-in user by its stored token, so every test can check server records against that user,
 * and tearDown stops the backend. Some of the receiver's effects come after onReceive returns, so
 * the tests poll with ShowApp.waitUntil, or idle a fixed time when checking that nothing happened.
 */
package com.quabeno.live.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.SplashActivity;
import com.quabeno.live.ui.message.NotificationHelper;
import com.quabeno.live.ui.rank.RankActivity;
import com.quabeno.live.util.ActivityStack;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** A push arrives through the MiPush receiver, is reported and shown; a tap opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private BackendServer server;
    private BackendState.User me;
    /**
     * The one Application that deliver and the notification lookups share.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-push");
        // The user is resolved from the token that signIn stored, so report and binding checks can
        // compare against its userId.
        me = server.state.userOfToken(AppPrefs.getInstance().getToken());
        // The platform installs the app's providers; Robolectric leaves that to the test.
        if (FirebaseApp.getApps(app).isEmpty()) {
            // The check skips this setup when a FirebaseApp already exists in this process, so it
            // is never installed twice.
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.quabeno.live.firebaseinitprovider");
        }
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void aPushBecomesANotificationWhoseTapOpensItsScreen() throws Exception {
        // The payload has a header id and one message with a title, text and jump link. The id
        // should reach the report, the title and text the notification, and the link should
        // resolve to RankActivity in the tap intent.
        String payload = "{\"header\":{\"id\":\"push-1\"},\"messages\":[{\"title\":\"Weekly ranking\","
                + "\"content\":\"See who is on top\",\"jumpLink\":\"gaga://gaga.live/rank\"}]}";
        deliver(new Intent().putExtra("type", "arrived").putExtra("content", payload));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification and the report arrive independently, so the test waits for both before
        // reading either.
        ShowApp.waitUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty() && !server.state.pushReports.isEmpty());
        Map<String, Object> report = server.state.pushReports.get(0);
        assertEquals("push-1", report.get("id"));
        // An arrival is reported with click false and the signed-in user's id.
        assertEquals(false, report.get("click"));
        assertEquals(me.userId, report.get("userId"));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Weekly ranking", shadowOf(n).getContentTitle());
        assertEquals("See who is on top", shadowOf(n).getContentText());
        // getSavedIntent reads the intent held in the PendingIntent without sending it.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(RankActivity.class.getName(), tap.getComponent().getClassName());
    }

    /** A push without a header or messages is neither reported nor shown. */
    @Test
    public void aPayloadWithoutHeaderIsDropped() throws Exception {
        deliver(new Intent().putExtra("type", "arrived").putExtra("content", "{\"messages\":[{\"title\":\"t\"}]}"));
        // A check that nothing happened cannot poll for an event, so the test idles 300 ms and
        // then asserts that both lists are still empty.
        ShowApp.idle(300);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertTrue(server.state.pushReports.isEmpty());
    }

    /** With no screen open, a tapped push starts the app at the launcher with its payload. */
    @Test
    public void aTapWhileTheAppIsNotRunningOpensTheLauncher() throws Exception {
        // Screens of earlier tests in this JVM may still be on the stack.
        java.lang.reflect.Field screens = ActivityStack.class.getDeclaredField("activities");
        // The field is private, so reflection empties the stack. With no screens on it, the
        // receiver treats the app as not running.
        screens.setAccessible(true);
        ((java.util.List<?>) screens.get(ActivityStack.getInstance())).clear();
        // The "clicked" content, here an empty messages array, must reach SplashActivity unchanged
        // as its "content" extra.
        deliver(new Intent().putExtra("type", "clicked").putExtra("content", "{\"messages\":[]}"));
        Intent started = ShowApp.waitForNextStarted();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"messages\":[]}", started.getStringExtra("content"));
    }

    /** The register result keeps the MiPush token and binds the device; FCM has no token here. */
    @Test
    public void theRegisterResultBindsTheDevice() throws Exception {
        // A register command carries the token as the first element of the "arguments" list and a
        // long resultCode of 0.
        deliver(new Intent().putExtra("type", "command").putExtra("command", "register")
                .putStringArrayListExtra("arguments", new ArrayList<>(Arrays.asList("mi-token-1")))
                .putExtra("resultCode", 0L));

        // The token is checked right away, so the receiver must store it during onReceive. The
        // server binding comes later, so the test polls for it.
        assertEquals("mi-token-1", NotificationHelper.getInstance().getXiaomiToken());
        ShowApp.waitUntil(() -> server.state.pushBindings.containsKey(me.userId));
        Map<String, String> binding = server.state.pushBindings.get(me.userId);
        // With no FCM token in this environment, the binding has no fcmToken key but still carries
        // the device model.
        assertFalse(binding.containsKey("fcmToken"));
        assertNotNull(binding.get("model"));
    }

    private void deliver(Intent intent) {
        // The receiver runs directly on the test thread, with no broadcast dispatch in between.
        new MiPushMessageReceiver().onReceive(app, intent);
    }
}
