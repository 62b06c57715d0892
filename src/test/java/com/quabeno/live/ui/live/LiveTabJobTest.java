/*
 * Seeds hosts in and out of the US, online and offline, plus one plain user, then starts home on
 * its live tab. It checks which hosts the tab lists, that the VIP badge sends a user without VIP
 * to the subscription screen, and which price each host shows.
 */
package com.quabeno.live.ui.live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.network.bean.response.AnchorProfile;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.livefeed.adapter.LiveFeedAdapter;
import com.quabeno.live.ui.subscription.SubscriptionActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Home's live tab lists the online hosts of the first country (US). */
@RunWith(RobolectricTestRunner.class)
public class LiveTabJobTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        // Of the four seeds only hostOn is an online US host. hostOff is offline, hostIn is in IN
        // and user is no host, so the list holds one entry.
        SeedUsers.add(server, "hostOn", SeedUsers.HOST, "US", true);
        SeedUsers.add(server, "hostOff", SeedUsers.HOST, "US", false);
        SeedUsers.add(server, "hostIn", SeedUsers.HOST, "IN", true);
        SeedUsers.add(server, "user", 1, "US", true);
        ShowApp.signIn("device-live");
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void theLiveTabListsOnlineHosts() throws Exception {
        Activity home = ShowApp.start(HomeActivity.startWithType(RuntimeEnvironment.getApplication(), "live"));
        ShowApp.waitUntil(() -> !((LiveFeedAdapter) SeedUsers.list(home.getWindow().getDecorView(),
                LiveFeedAdapter.class).getAdapter()).getData().isEmpty());
        List<AnchorProfile> hosts = ((LiveFeedAdapter) SeedUsers.list(home.getWindow().getDecorView(),
                LiveFeedAdapter.class).getAdapter()).getData();

        assertEquals(1, hosts.size());
        assertEquals("hostOn", hosts.get(0).getUserName());
        assertEquals(1, hosts.get(0).getIsOnLine());

        // The VIP badge at the top leads a user who is no VIP to the subscription.
        ShowApp.tap(home.findViewById(R.id.svg_vip));
        // Read from the next started intent; the subscription screen itself is not run.
        assertEquals(SubscriptionActivity2.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
    }

    @Test
    public void eachHostShowsTheirOwnPrice() throws Exception {
        // Added before home starts, so both online US hosts arrive in the first load.
        SeedUsers.add(server, "hostPriced", SeedUsers.HOST, "US", true).chatPrice = 80;
        Activity home = ShowApp.start(HomeActivity.startWithType(RuntimeEnvironment.getApplication(), "live"));
        // hosts() gives an empty list until the feed's RecyclerView exists, so the wait can poll
        // before the list is attached.
        ShowApp.waitUntil(() -> hosts(home).size() == 2);

        // hostOn set no price: the lowest a host may ask.
        assertEquals(20, hosts(home).get(0).getPrice());
        // hostPriced shows the 80 set on its record and comes after hostOn in the list.
        assertEquals(80, hosts(home).get(1).getPrice());
    }

    private static List<AnchorProfile> hosts(Activity home) {
        RecyclerView list = SeedUsers.list(home.getWindow().getDecorView(), LiveFeedAdapter.class);
        // Empty rather than null while the live list is not yet in the window.
        return list == null ? List.of() : ((LiveFeedAdapter) list.getAdapter()).getData();
    }
}
