package com.quabeno.live.zego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.MessageManager;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatType;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quabeno.live.ImPeer;
import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.server.LiveRoutes;
import com.quabeno.live.ui.details.dialog.GiftDialog;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.ui.message.gift.GiftSendDialog;
import com.quabeno.live.util.AppStateChecker;
import com.quabeno.live.zego.ui.LiveActivity;
import com.quabeno.live.zego.ui.VideoCallActivity;
import com.quabeno.live.zego.ui.VoiceCallActivity;
import com.quabeno.live.zego.ui.dialog.AuthEstimateDialog;
import com.quabeno.live.zego.ui.dialog.GiftAnimationDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A VIP video-calls a host from the host's profile; the host's second IM client accepts,
 * the call shows its timer, the caller hangs up, the server charges the call by its time and the
 * caller's rating reaches the server; a declined call ends in the declined state, uncharged.
 * The other way round, the host calls the user while the app is in the background: the call's
 * notification opens the incoming-call screen, the user accepts, the host gets "connected", a gift
 * sent in the call and the user's hang-up; or the user declines and the host gets the hang-up, and
 * the user's call back is charged to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallJobTest {
    private BackendServer server;
    private BackendState.User host;
    private BackendState.User self;
    private ImPeer hostClient;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        server.state.config.put("noAds", 1);
        host = SeedUsers.add(server, "hana", SeedUsers.HOST, "US", true);
        host.chatPrice = 80; // as the host's live-pricing screen sets it
        ShowApp.signIn("device-video-call");
        self = server.state.userOfToken(AppPrefs.getInstance().getToken());
        self.vipStatus = 1;
        self.balance = 300;
        AppPrefs.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(self), UserInfo.class));
        hostClient = new ImPeer(AppPrefs.getInstance().getImUrl(), server.state.issueToken(host));
        // As in VoiceCallJobTest: connect the way the screens do, with this test's settings.
        MessageManager.getInstance().connect(AppPrefs.getInstance().getImUrl(), AppPrefs.getInstance().getToken());
    }

    @After
    public void tearDown() throws Exception {
        hostClient.close();
        MessageManager.getInstance().disconnect();
        ShowApp.stopBackEnd();
    }

    /** Starts the call screen the app asked for, keeping its controller to end it as the system does. */
    private ActivityController<VideoCallActivity> ring(Intent intent) throws Exception {
        ActivityController<VideoCallActivity> call = Robolectric.buildActivity(VideoCallActivity.class, intent).setup();
        JsonObject start = hostClient.next("call");
        assertEquals("start", start.get("op").getAsString());
        assertEquals(2, start.get("mediaType").getAsInt());
        return call;
    }

    /** The user video-calls the host as the app does; the host's client sees the call start. */
    private ActivityController<VideoCallActivity> callHost() throws Exception {
        FeedUserInfo peer = new FeedUserInfo();
        peer.setUserId(host.userId);
        peer.setUserName(host.userName);
        VideoCallActivity.launch(RuntimeEnvironment.getApplication(), peer, false, 0);
        return ring(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private void answer(String op) throws Exception {
        hostClient.sendCall(self.userId, op, "call", 2, null);
    }

    @Test
    public void anAcceptedCallFromAProfileIsTimedChargedAndRated() throws Exception {
        FragmentActivity details = SeedUsers.openFirstHotProfile();
        // The profile's buttons work once it has loaded.
        ShowApp.waitUntil(() -> details.findViewById(R.id.img_video).hasOnClickListeners());
        ShowApp.tap(details.findViewById(R.id.img_video));
        ActivityController<VideoCallActivity> call = ring(ShowApp.waitForNextStarted());
        VideoCallActivity screen = call.get();

        // The callee's app sends "connected" once it plays the caller's stream.
        answer("connected");
        View controls = screen.findViewById(R.id.controls_include);
        TextView timer = controls.findViewById(R.id.tv_time);
        // The timer has started: it shows a time past 00:00.
        ShowApp.waitUntil(() -> controls.getVisibility() == View.VISIBLE && timer.length() > 0 && !"00:00".contentEquals(timer.getText()));
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("\\d\\d:\\d\\d"));

        ShowApp.tap(controls.findViewById(R.id.img_decline));
        assertEquals("end", hostClient.next("call").get("op").getAsString());
        // A started minute of the host's video price.
        assertEquals(300 - 80, self.balance);
        assertEquals(80, host.diamondBalance);
        ShowApp.waitUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        call.pause().stop().destroy();
        ShowApp.waitUntil(() -> details.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AuthEstimateDialog && f.getView() != null));

        AuthEstimateDialog rating = null;
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof AuthEstimateDialog) {
                rating = (AuthEstimateDialog) f;
            }
        }
        View dialog = rating.getView();
        ShowApp.tap(dialog.findViewById(R.id.rate_4));
        RecyclerView tags = dialog.findViewById(R.id.recycler);
        ShowApp.waitUntil(() -> tags.findViewHolderForAdapterPosition(0) != null);
        ShowApp.tap(tags.findViewHolderForAdapterPosition(0).itemView);
        ShowApp.tap(dialog.findViewById(R.id.tv_ok));
        ShowApp.waitUntil(() -> !LiveRoutes.of(server).evaluations.isEmpty());
        Map<String, Object> evaluation = LiveRoutes.of(server).evaluations.get(0);
        assertEquals(self.userId, evaluation.get("fromUserId"));
        assertEquals(host.userId, evaluation.get("userId"));
        assertEquals(5, evaluation.get("star"));
    }

    @Test
    public void aDeclinedCallEndsDeclinedAndUncharged() throws Exception {
        ActivityController<VideoCallActivity> call = callHost();

        answer("hangup");
        ShowApp.waitUntil(call.get()::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_call_declined), ShadowToast.getTextOfLatestToast());
        assertTrue(call.get().isFinishing());
        assertEquals(300, self.balance);
        // The chat with the host keeps the call, as declined.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.media_call_declined),
                MessageDao.getInstance().queryLastMessage(host.userId, ChatDirection.SEND, ChatType.MEDIA_CALL_DECLINE).content);
        call.pause().stop().destroy();
    }

    /** The host calls the user as the app does (IMManager.sendCallStart, with the caller's user). */
    private void callIn() throws Exception {
        com.cloud.im.model.UserInfo caller = new com.cloud.im.model.UserInfo();
        caller.setUid(host.userId);
        caller.setNickname(host.userName);
        caller.setAge(String.valueOf(host.age));
        hostClient.sendCall(self.userId, "start", "call-in", 2, caller);
    }

    @Test
    public void anIncomingCallWhileTheAppIsInFrontOpensTheCallScreen() throws Exception {
        ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        callIn();
        Intent opened = ShowApp.waitForNextStarted();
        assertEquals(LiveActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(ShowApp.start(opened).isFinishing());
        Intent call = ShowApp.waitForNextStarted();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertTrue(call.getBooleanExtra("IS_PASSIVE", false));
    }

    /** The host calls in as the app does; the user taps the call's notification: the incoming-call screen. */
    private ActivityController<VideoCallActivity> incoming() throws Exception {
        // Activities of earlier tests in this JVM may still count as started: the app is in the background.
        java.lang.reflect.Field started = AppStateChecker.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        started.setInt(null, 0);
        callIn();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ShowApp.waitUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(LiveActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(ShowApp.start(tap).isFinishing());
        ActivityController<VideoCallActivity> call = Robolectric.buildActivity(VideoCallActivity.class, ShowApp.waitForNextStarted()).setup();
        View overlay = call.get().findViewById(R.id.overlay_include);
        ShowApp.waitUntil(() -> overlay.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        return call;
    }

    @Test
    public void anIncomingCallIsAcceptedConnectedAndHungUp() throws Exception {
        ActivityController<VideoCallActivity> call = incoming();
        VideoCallActivity screen = call.get();
        ShowApp.tap(screen.findViewById(R.id.img_accept));
        // The user's app plays the host's stream and tells the host.
        assertEquals("connected", hostClient.next("call").get("op").getAsString());
        View controls = screen.findViewById(R.id.controls_include);
        ShowApp.waitUntil(() -> controls.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, controls.getVisibility());
        // The video areas take the screen under the call's panel.
        assertTrue(screen.findViewById(R.id.texture_view).getHeight() > controls.getHeight());

        // A gift in the call: its animations close by themselves once the gift's picture is shown.
        ShowApp.tap(controls.findViewById(R.id.btn_gift));
        ShowApp.waitUntil(() -> !dialogs(screen).isEmpty() && dialogs(screen).get(0).getView() != null);
        View panel = ((GiftDialog) dialogs(screen).get(0)).getView();
        RecyclerView gifts = panel.findViewById(R.id.recycleView);
        ShowApp.waitUntil(() -> gifts.findViewHolderForAdapterPosition(0) != null);
        ShowApp.tap(gifts.findViewHolderForAdapterPosition(0).itemView);
        ShowApp.tap(panel.findViewById(R.id.gift_bottom_send));
        // A first gift asks to confirm its price.
        ShowApp.waitUntil(() -> dialogs(screen).stream().anyMatch(f -> f instanceof GiftSendDialog && f.getView() != null));
        ShowApp.tap(dialogs(screen).stream().filter(f -> f instanceof GiftSendDialog).findFirst().get().getView().findViewById(R.id.tv_ok));
        assertEquals("GIFT", hostClient.next("msg").getAsJsonObject("msg").get("msgType").getAsString());
        ShowApp.waitUntil(() -> dialogs(screen).stream().anyMatch(f -> f instanceof GiftAnimationDialog));
        ShowApp.waitUntil(() -> dialogs(screen).isEmpty());
        assertEquals(300 - 10, self.balance);

        // The screen takes no tap within 500 ms of the last one (BaseMvpActivity.checkCancelled, by
        // System.currentTimeMillis, which the looper's clock does not move): that time must pass for real.
        Thread.sleep(500);
        ShowApp.tap(controls.findViewById(R.id.img_decline));
        assertEquals("end", hostClient.next("call").get("op").getAsString());
        ShowApp.waitUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        call.pause().stop().destroy();
    }

    /** The dialogs shown over the screen. */
    private static List<Fragment> dialogs(FragmentActivity screen) {
        List<Fragment> shown = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
        shown.removeIf(f -> !(f instanceof DialogFragment));
        return shown;
    }

    /** The host's next call signal, read while the screens run. */
    private String nextCallOp() throws Exception {
        return hostClient.next("call").get("op").getAsString();
    }

    /** The ended video call's screen leaves nothing behind: a voice call after it plays the host's stream. */
    @Test
    public void aVoiceCallAfterAnIncomingVideoCallConnects() throws Exception {
        // A tap within 500 ms of the last one is ignored (CommonUtils.isFastClick); an earlier test's clock may have set it.
        java.lang.reflect.Field lastClick = com.quabeno.live.base.common.util.CommonUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        ActivityController<VideoCallActivity> video = incoming();
        ShowApp.tap(video.get().findViewById(R.id.img_accept));
        assertEquals("connected", nextCallOp());
        View decline = video.get().findViewById(R.id.controls_include).findViewById(R.id.img_decline);
        ShowApp.waitUntil(() -> {
            ShowApp.tap(decline);
            return !decline.isEnabled();
        });
        assertEquals("end", nextCallOp());
        ShowApp.waitUntil(video.get()::isFinishing);
        video.pause().stop().destroy();

        FeedUserInfo peer = new FeedUserInfo();
        peer.setUserId(host.userId);
        peer.setUserName(host.userName);
        ActivityController<VoiceCallActivity> voice = Robolectric.buildActivity(VoiceCallActivity.class,
                VoiceCallActivity.createIntent(RuntimeEnvironment.getApplication(), peer, false, 0)).setup();
        assertEquals("start", nextCallOp());
        hostClient.sendCall(self.userId, "accept", "call", 1, null);
        // The voice screen counts its time past the stream's start that the player reports.
        View body = voice.get().findViewById(R.id.body_binding);
        TextView time = body.findViewById(R.id.tv_time);
        ShowApp.waitUntil(() -> time.length() > 0 && !"00:00".contentEquals(time.getText()));
        ShowApp.tap(body.findViewById(R.id.img_decline));
        assertEquals("end", nextCallOp());
        voice.pause().stop().destroy();
    }

    /** The user declines the host's call and calls back: the call back is the user's, charged to the user. */
    @Test
    public void anIncomingCallDeclinedTellsTheCallerAndTheCallBackIsCharged() throws Exception {
        // The host's app asks for its call as the caller's call screen does; the host, VIP, holds a minute.
        host.vipStatus = 1;
        host.balance = 100;
        String selfToken = AppPrefs.getInstance().getToken();
        AppPrefs.getInstance().setToken(server.state.issueToken(host));
        ApiClient.getService().getAccount(self.userId, 2, "n", 1L, "call").blockingFirst();
        AppPrefs.getInstance().setToken(selfToken);
        ActivityController<VideoCallActivity> call = incoming();
        VideoCallActivity screen = call.get();
        ShowApp.tap(screen.findViewById(R.id.img_hang));
        assertEquals("hangup", hostClient.next("call").get("op").getAsString());
        ShowApp.waitUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        call.pause().stop().destroy();

        ActivityController<VideoCallActivity> back = callHost();
        answer("connected");
        View controls = back.get().findViewById(R.id.controls_include);
        ShowApp.waitUntil(() -> controls.getVisibility() == View.VISIBLE);
        Thread.sleep(500);
        ShowApp.tap(controls.findViewById(R.id.img_decline));
        assertEquals("end", hostClient.next("call").get("op").getAsString());
        assertEquals(300 - 80, self.balance);
        assertEquals(100, host.balance);
        assertEquals(80, host.diamondBalance);
        back.pause().stop().destroy();
    }
}
