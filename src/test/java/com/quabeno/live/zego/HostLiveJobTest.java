/*
 * Robolectric tests of the host side of live streams and calls, driven through the real screens
 * against the fake backend, with the viewer played by an ImPeer IM client. setUp makes the
 * signed-in user a VIP host with a price of 80 and no gems, reloads the app's user info so the
 * screens see those values, and connects MessageManager. tearDown undoes both. viewerAskingToCall
 * must run before the viewer's ImPeer is opened, because it is what sets viewerToken. Every screen
 * built with an ActivityController is ended with pause, stop and destroy, so that the next test
 * finds no call or live screen running.
 */
package com.quabeno.live.zego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.MessageManager;
import com.quabeno.live.ImPeer;
import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.AnchorTask;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.server.LiveRoutes;
import com.quabeno.live.ui.anchortask.AnchorTaskAdapter;
import com.quabeno.live.ui.me.MeJobs;
import com.quabeno.live.ui.pay.PayActivity;
import com.quabeno.live.zego.ui.LiveActivity;
import com.quabeno.live.zego.ui.VideoCallActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A host opens the "Go live" task of the host tools (me tab), goes live in the stream the
 * server started, and ends it; the ended stream finishes the task. While live, a viewer's call rings
 * the host at the host's price; the host, with no gems, accepts it, and the viewer pays for it. A
 * host with no gems who declined a viewer's call gets the pay screen when calling the viewer back.
 */
@RunWith(RobolectricTestRunner.class)
public class HostLiveJobTest {
    private BackendServer server;
    private BackendState.User me;
    /**
     * Written by viewerAskingToCall and read when the viewer's IM client is opened.
     */
    private String viewerToken;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-host-live");
        // The server record is found by the uid in the app's stored user info. Changes made to it
        // below show up in the backend's answers.
        me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUid());
        me.userType = SeedUsers.HOST;
        me.vipStatus = 1; // a VIP host, starting as hosts do with no gems
        me.chatPrice = 80; // as the host's live-pricing screen sets it
        // Reloading the user info from the server after the edits above makes the app's cached
        // copy carry the host type, VIP status and price.
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());
        // As in VideoCallJobTest: connect the way the screens do, with this test's settings.
        MessageManager.getInstance().connect(AppPrefs.getInstance().getImUrl(), AppPrefs.getInstance().getToken());
    }

    @After
    public void tearDown() throws Exception {
        // The IM connection is closed before the backend it talks to is stopped.
        MessageManager.getInstance().disconnect();
        ShowApp.stopBackEnd();
    }

    @Test
    public void aHostGoesLiveFromTheTasksAndEndsTheStream() throws Exception {
        // The tasks screen loads its list from the server, so the test waits until the adapter has
        // rows before looking for the go-live task.
        Activity tasks = MeJobs.click(MeJobs.openMeTab().getView().findViewById(R.id.rl_anchor_task));
        ShowApp.waitUntil(() -> !((AnchorTaskAdapter) SeedUsers.list(tasks.getWindow().getDecorView(), AnchorTaskAdapter.class)
                .getAdapter()).getData().isEmpty());
        // Tapping the reward button of the go-live row asks the app to start LiveActivity. Its
        // intent is picked up next and built with a controller so the test can end it.
        ShowApp.tap(goLiveRow(tasks).findViewById(R.id.tv_reward));

        // The screens are ended as the system does, so that the next test finds no call or live screen on.
        ActivityController<LiveActivity> liveScreen = Robolectric.buildActivity(LiveActivity.class, ShowApp.waitForNextStarted()).setup();
        LiveActivity live = liveScreen.get();
        TextView timer = live.findViewById(R.id.tv_live_time);
        // The server's stream and the on-screen timer appear independently, so the test waits for
        // both.
        ShowApp.waitUntil(() -> !LiveRoutes.of(server).streams.isEmpty() && timer.length() > 0);
        LiveRoutes.Stream stream = LiveRoutes.of(server).streams.values().iterator().next();
        assertEquals(me.userId, stream.userId);
        // An end of 0 marks the stream as still running. Once the host ends it, the server sets
        // end above 0.
        assertEquals(0, stream.end);
        // The timer shows on the first screen, without scrolling.
        int[] at = new int[2];
        timer.getLocationOnScreen(at);
        // The timer's top edge on screen plus its height must not go past the display height. For
        // example, a top of 100 with a height of 40 fits any display at least 140 pixels tall.
        assertTrue(at[1] + timer.getHeight() <= live.getResources().getDisplayMetrics().heightPixels);
        // Live and waiting: the host takes viewers' calls.
        assertFalse(LiveActivity.streamActive);

        // A viewer calls the live host: the call rings, priced by the host's own price.
        BackendState.User viewer = viewerAskingToCall("live");
        // try-with-resources closes the viewer's IM client even when an assertion inside fails.
        try (ImPeer viewerClient = new ImPeer(AppPrefs.getInstance().getImUrl(), viewerToken)) {
            ActivityController<VideoCallActivity> ringScreen = ring(viewerClient, viewer, "live-call");
            VideoCallActivity ring = ringScreen.get();
            // streamActive is false while the host waits live and turns true once the ring screen
            // is up.
            assertTrue(LiveActivity.streamActive);
            View panel = ring.findViewById(R.id.overlay_include);
            TextView price = panel.findViewById(R.id.tv_price);
            // The price text starts with the host's chatPrice of 80 followed by a space, so the
            // call is priced by the host and not the viewer.
            ShowApp.waitUntil(() -> price.getText().toString().startsWith("80 "));
            ShowApp.tap(panel.findViewById(R.id.img_accept));
            // Accepting sends "connected" to the viewer's client.
            assertEquals("connected", viewerClient.next("call").get("op").getAsString());
            viewerClient.sendCall(me.userId, "end", "live-call", 2, null);
            // One started minute at the host's price: 300 - 80 = 220 gems for the viewer and 80
            // diamonds for the host, who started with no gems.
            ShowApp.waitUntil(() -> viewer.balance == 300 - 80);
            assertEquals(80, me.diamondBalance);
            ShowApp.waitUntil(ring::isFinishing);
            ringScreen.pause().stop().destroy();
        }

        // The decline button of the connected panel ends the live screen and the stream.
        ShowApp.tap(live.findViewById(R.id.include_live_connected).findViewById(R.id.img_decline));
        ShowApp.waitUntil(live::isFinishing);
        assertTrue(stream.end > 0);
        assertTrue(live.isFinishing());
        liveScreen.pause().stop().destroy();
        // The reward request for the task succeeds with status 200, which shows that the ended
        // stream completed it.
        assertEquals(200, ApiClient.getService().rewardAnchorTask("n", 1L, 4).blockingFirst().getStatus());
    }

    /** The host declines a viewer's call; calling the viewer back with no gems, the host gets the pay screen. */
    @Test
    public void aHostWithNoGemsCallingBackAViewerItDeclinedGetsThePayScreen() throws Exception {
        BackendState.User viewer = viewerAskingToCall("call");
        // Camera and audio permissions are granted before any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Starting the launcher puts the app in front, so the incoming call opens its screen
        // directly.
        ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        try (ImPeer viewerClient = new ImPeer(AppPrefs.getInstance().getImUrl(), viewerToken)) {
            ActivityController<VideoCallActivity> declined = ring(viewerClient, viewer, "call");
            View panel = declined.get().findViewById(R.id.overlay_include);
            ShowApp.waitUntil(() -> panel.getVisibility() == View.VISIBLE);
            // img_hang declines the ringing call, and the viewer's client gets "hangup".
            ShowApp.tap(panel.findViewById(R.id.img_hang));
            assertEquals("hangup", viewerClient.next("call").get("op").getAsString());
            ShowApp.waitUntil(declined.get()::isFinishing);
            declined.pause().stop().destroy();

            FeedUserInfo karl = new FeedUserInfo();
            karl.setUserId(viewer.userId);
            karl.setUserName(viewer.userName);
            // The call back goes to the declined viewer. The call screen, seeing no gems, starts
            // PayActivity instead of calling.
            VideoCallActivity.launch(RuntimeEnvironment.getApplication(), karl, false, 0);
            ShowApp.start(ShowApp.waitForNextStarted());
            assertEquals(PayActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
        }
    }

    /**
     * Adds karl, a VIP viewer with 300 gems, whose app asks for a call to the host as the caller's
     * call screen does (from: where the call starts); keeps his token.
     */
    private BackendState.User viewerAskingToCall(String from) {
        // The viewer is a VIP with 300 gems, enough for several minutes at the host's price of 80.
        BackendState.User viewer = SeedUsers.add(server, "karl", 1, "US", true);
        viewer.vipStatus = 1;
        viewer.balance = 300;
        String hostToken = AppPrefs.getInstance().getToken();
        viewerToken = server.state.issueToken(viewer);
        // The request must go out under the viewer's token, so the host's token is saved first and
        // put back afterwards. Every later app request and the IM connection use the token in
        // AppPrefs.
        AppPrefs.getInstance().setToken(viewerToken);
        ApiClient.getService().getAccount(me.userId, 2, "n", 1L, from).blockingFirst();
        AppPrefs.getInstance().setToken(hostToken);
        return viewer;
    }

    /** The viewer's app starts the call (IMManager.sendCallStart, with the caller's user): the host's ring screen. */
    private ActivityController<VideoCallActivity> ring(ImPeer viewerClient, BackendState.User viewer, String roomId) throws Exception {
        com.cloud.im.model.UserInfo caller = new com.cloud.im.model.UserInfo();
        caller.setUid(viewer.userId);
        caller.setNickname(viewer.userName);
        // The viewer's client sends "start" with the caller's uid and nickname for the host's
        // screens to show.
        viewerClient.sendCall(me.userId, "start", roomId, 2, caller);
        // The first screen the app starts finishes at once and passes on to the call screen, whose
        // intent comes next.
        assertTrue(ShowApp.start(ShowApp.waitForNextStarted()).isFinishing());
        return Robolectric.buildActivity(VideoCallActivity.class, ShowApp.waitForNextStarted()).setup();
    }

    private static View goLiveRow(Activity tasks) throws Exception {
        // Rows are matched by their link rather than by position, so the order of the task list
        // does not matter.
        RecyclerView list = SeedUsers.list(tasks.getWindow().getDecorView(), AnchorTaskAdapter.class);
        List<?> rows = ((AnchorTaskAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if ("gaga://gaga.live/start/live".equals(((AnchorTask) rows.get(i)).getLink())) {
                // The row may lie off screen, and RecyclerView binds a holder only after layout,
                // so the test scrolls and then waits for the holder.
                list.scrollToPosition(i);
                // The loop variable changes on every pass, so the lambda needs this effectively
                // final copy.
                int shown = i;
                ShowApp.waitUntil(() -> list.findViewHolderForAdapterPosition(shown) != null);
                View row = list.findViewHolderForAdapterPosition(i).itemView;
                assertEquals("Go live", ((TextView) row.findViewById(R.id.tv_content_top)).getText().toString());
                return row;
            }
        }
        // Reached only when no row carries the go-live link.
        throw new AssertionError("no Go live task");
    }
}
