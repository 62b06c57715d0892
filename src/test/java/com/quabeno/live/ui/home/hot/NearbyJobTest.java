/*
 * Seeds three US users, two placed at a position and one without, then signs in and starts home in
 * its nearby mode. It checks that only placed users are listed, nearest first, each with its
 * distance from the app's stored position.
 */
package com.quabeno.live.ui.home.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.network.bean.UserDetail;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.home.adapter.NearbyListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Home started for nearby lists the users with a known position, nearest first, with distance. */
@RunWith(RobolectricTestRunner.class)
public class NearbyJobTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        // Far from the app's default position, well beyond the 800 the test asserts.
        place(SeedUsers.add(server, "far", 1, "US", true), 48.0, 2.0);
        // 0.1 degree of latitude north of the default position at the same longitude: about 0.1 ×
        // 111 km = 11.1 km, checked within 0.2.
        place(SeedUsers.add(server, "near", 1, "US", true), 40.177015, 116.35585);
        // Has no position, so it is left out and two users are listed.
        SeedUsers.add(server, "nowhere", 1, "US", true);
        ShowApp.signIn("device-nearby");
        // The app sends its stored position (by default 40.077015, 116.35585) with each request.
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void nearbyUsersAreListedWithTheirDistance() throws Exception {
        Activity home = ShowApp.start(HomeActivity.startWithStartType(RuntimeEnvironment.getApplication(), 1));
        ShowApp.waitUntil(() -> !((NearbyListAdapter) SeedUsers.list(home.getWindow().getDecorView(),
                NearbyListAdapter.class).getAdapter()).getData().isEmpty());
        List<UserDetail> users = ((NearbyListAdapter) SeedUsers.list(home.getWindow().getDecorView(),
                NearbyListAdapter.class).getAdapter()).getData();

        assertEquals(2, users.size());
        assertEquals("near", users.get(0).getUserName());
        assertEquals(11.1, users.get(0).getDistance(), 0.2);
        assertTrue(users.get(1).getDistance() > 800);
    }

    /**
     * Writes straight into the back end's user record; setUp calls it before sign-in.
     */
    private static void place(BackendState.User user, double latitude, double longitude) {
        user.latitude = latitude;
        user.longitude = longitude;
    }
}
