/*
 * Checks that a gift sent through the API appears on the receiver's gift wall. setUp starts the
 * back end, marks Wi-Fi connected, sets noAds to 1, seeds a host and signs the device in. The test
 * gives the signed-in user a balance on the server and sends the host gift "2". It then opens the
 * host's profile and follows the gift row to GiftTabActivity. There it reads the gift list from
 * the adapter that SeedUsers.list finds.
 */
package com.quabeno.live.ui.giftfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.GiftInfo;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.giftfeed.adapter.GiftSummaryAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A gift sent to a host shows on the host's gift wall, opened from the profile. */
@RunWith(RobolectricTestRunner.class)
public class GiftWallJobTest {

    private BackendServer server;
    private BackendState.User host;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        // The screens check for a connected Wi-Fi or mobile network before each request.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        server.state.config.put("noAds", 1);
        host = SeedUsers.add(server, "host", SeedUsers.HOST, "US", true);
        ShowApp.signIn("device-giftwall");
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void theGiftWallShowsAGiftSentBefore() throws Exception {
        // This is the signed-in user's record in the server state, so changing the balance here
        // changes what the server charges against.
        BackendState.User me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUserId());
        me.balance = 500;
        // A status of 200 and a balance that falls from 500 to 450 show that the server took 50
        // for this gift.
        assertEquals(200, ApiClient.getService().sendGift("n", 1L, me.userId, host.userId, "2", 0, 0).blockingFirst().getStatus());
        assertEquals(450, me.balance);

        Activity details = ShowApp.start(DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), host.userId, 0));
        // The profile's gift row works once it has loaded.
        ShowApp.waitUntil(() -> details.findViewById(R.id.tv_gift_click).hasOnClickListeners());
        ShowApp.tap(details.findViewById(R.id.tv_gift_click));
        Activity wall = ShowApp.start(ShowApp.waitForNextStarted());
        assertTrue(wall instanceof GiftTabActivity);
        // The wall loads its list after it opens, so the test waits until the adapter holds data.
        ShowApp.waitUntil(() -> !((GiftSummaryAdapter) SeedUsers.list(wall.getWindow().getDecorView(),
                GiftSummaryAdapter.class).getAdapter()).getData().isEmpty());

        List<GiftInfo> gifts = ((GiftSummaryAdapter) SeedUsers.list(wall.getWindow().getDecorView(),
                GiftSummaryAdapter.class).getAdapter()).getData();
        assertEquals(1, gifts.size());
        // One entry, with id 2 and count 1, matches the single gift "2" sent above.
        assertEquals(2, gifts.get(0).getGiftId());
        assertEquals(1, gifts.get(0).getNum());
    }
}
