/*
 * Checks the host fast match against the local back end. Each test seeds one host, online or
 * offline, and opens home through the launcher. It then starts the match screen from home and
 * builds it from the recorded intent. With an online host, the next recorded start must be a video
 * call carrying that host. With only an offline host, no video call may be recorded after the
 * match delays have passed.
 */
package com.quabeno.live.ui.factmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.zego.ui.VideoCallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The host fast match finds an online host and goes on to a video call with it. */
@RunWith(RobolectricTestRunner.class)
public class FastMatchJobTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-match");
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void aMatchedHostIsCalled() throws Exception {
        BackendState.User host = SeedUsers.add(server, "Mia", SeedUsers.HOST, "US", true);
        // Going through the launcher gives home the same start-up that a real app launch has.
        HomeActivity home = (HomeActivity) ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        FactMatchActivity.start(home, false);
        // FactMatchActivity.start only records an intent, so ShowApp.start creates the match
        // screen from it.
        ShowApp.start(ShowApp.waitForNextStarted());
        // The screen shows the match, then starts the call (1.5 s and 2 s later).
        Intent call = ShowApp.waitForNextStarted();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        // The host travels to the call screen as a FeedUserInfo under the "USER" extra.
        assertEquals(host.userId, ((FeedUserInfo) call.getSerializableExtra("USER")).getUserId());
    }

    @Test
    public void withoutAnOnlineHostNoCallStarts() throws Exception {
        SeedUsers.add(server, "Off", SeedUsers.HOST, "US", false);
        HomeActivity home = (HomeActivity) ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());
        FactMatchActivity.start(home, false);
        ShowApp.start(ShowApp.waitForNextStarted());
        ShowApp.idle(1_000);
        // Four seconds of main-looper time is longer than the delays after which a found match
        // would start the call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        // Drains every recorded start and fails if any of them is the video call screen.
        for (Intent next = shadowOf(home.getApplication()).getNextStartedActivity(); next != null;
                next = shadowOf(home.getApplication()).getNextStartedActivity()) {
            assertNotEquals(VideoCallActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
