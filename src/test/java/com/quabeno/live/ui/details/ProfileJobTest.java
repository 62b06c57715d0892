/*
 * Checks that a like given from a profile reaches the back end and shows in the liked user's list
 * of likers. setUp runs in a fixed order before each test: it starts the local back end, marks a
 * Wi-Fi network connected, sets the noAds config value to 1, seeds the user bob and signs the
 * device in. The test opens the first profile in the hot feed, taps like and waits for the
 * reloaded profile to count it. It then switches the client's token to bob's and reads bob's
 * likers. tearDown stops the back end after each test.
 */
package com.quabeno.live.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;


import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.FollowMeResponse;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.me.MeJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A profile opened from the hot feed is liked, and the like shows in that user's likers. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    private BackendServer server;
    private BackendState.User bob;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        // The screens check for a connected Wi-Fi or mobile network before each request.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        server.state.config.put("noAds", 1);
        bob = SeedUsers.add(server, "bob", 1, "US", true);
        ShowApp.signIn("device-profile");
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void aProfileFromTheHotFeedIsLiked() throws Exception {
        // The first hot profile is expected to be bob, the one user this test seeds; the liker
        // check at the end depends on that.
        Activity details = SeedUsers.openFirstHotProfile();
        assertTrue(details instanceof DetailsActivity);
        // The profile's buttons work once it has loaded.
        ShowApp.waitUntil(() -> details.findViewById(R.id.img_like).hasOnClickListeners());

        ShowApp.tap(details.findViewById(R.id.img_like));
        // The profile, loaded again, counts the like.
        TextView likes = (TextView) MeJobs.bound(details, "v");
        ShowApp.waitUntil(() -> "1".contentEquals(likes.getText()));

        // The signed-in user's id is read before the token is replaced, so it can be matched
        // against the liker that bob's list returns.
        long me = AppPrefs.getInstance().getUserInfo().getUserId();
        // From here every client request carries bob's token, so the getFollowMe call below
        // returns bob's likers.
        AppPrefs.getInstance().setToken(server.state.issueToken(bob));
        // blockingFirst waits for the first answer; one like fits in a page of 20.
        FollowMeResponse likers = ApiClient.getService().getFollowMe(1, 20, "n", 1L).blockingFirst().getData();
        assertEquals(1, likers.getFollowMes().size());
        assertEquals(me, likers.getFollowMes().get(0).getUserId());
    }
}
