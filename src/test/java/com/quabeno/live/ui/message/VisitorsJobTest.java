/*
 * Checks the who-viewed-me screen against an in-process backend. Each test borrows the app's
 * token: it swaps in a token issued for another seeded user and has that user fetch the signed-in
 * user's details. Then it puts the user's own token back, so the server has recorded a profile
 * view. SeeMeActivity is started and its list adapter is read until the visitor appears. The
 * second test also drops the visitor's token before the list is read, and expects that host to be
 * shown offline and missing from the IM host list.
 */
package com.quabeno.live.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.SeeMeResponse;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** "Who viewed me" lists a user who opened my profile. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsJobTest {

    /**
     * A new backend for each test, changed directly through its state.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-visitors");
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void aVisitorIsListed() throws Exception {
        long me = AppPrefs.getInstance().getUserInfo().getUserId();
        // Kept so it can be restored; the calls that follow use whichever token AppPrefs holds at
        // the time.
        String myToken = AppPrefs.getInstance().getToken();
        BackendState.User carl = SeedUsers.add(server, "carl", 1, "US", true);
        // From here, service calls are made as carl.
        AppPrefs.getInstance().setToken(server.state.issueToken(carl));
        // A 200 status shows carl's detail request went through, so the view is recorded.
        assertEquals(200, ApiClient.getService().getDetails(me, "n", 1L).blockingFirst().getStatus());
        // The signed-in user's token is back before the screen loads its list.
        AppPrefs.getInstance().setToken(myToken);

        Activity seeMe = ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), SeeMeActivity.class));
        // The list fills asynchronously, so the test waits for data before reading it.
        ShowApp.waitUntil(() -> !((BaseQuickAdapter<?, ?>) SeedUsers.list(seeMe.getWindow().getDecorView(),
                BaseQuickAdapter.class).getAdapter()).getData().isEmpty());
        List<?> visitors = ((BaseQuickAdapter<?, ?>) SeedUsers.list(seeMe.getWindow().getDecorView(),
                BaseQuickAdapter.class).getAdapter()).getData();
        assertEquals(1, visitors.size());
        // The one entry is carl.
        assertEquals(carl.userId, ((SeeMeResponse.SeeMe) visitors.get(0)).getUserId());
    }

    @Test
    public void aHostWhoSignedOutIsShownOffline() throws Exception {
        long me = AppPrefs.getInstance().getUserInfo().getUserId();
        String myToken = AppPrefs.getInstance().getToken();
        // dora is seeded as a host, and a token is issued for her.
        String doraToken = server.state.issueToken(SeedUsers.add(server, "dora", SeedUsers.HOST, "US", false));
        AppPrefs.getInstance().setToken(doraToken);
        // The response is ignored; only the profile view it records matters.
        ApiClient.getService().getDetails(me, "n", 1L).blockingFirst();
        AppPrefs.getInstance().setToken(myToken);
        // dora signs out: her token no longer holds.
        server.state.tokens.remove(doraToken);

        Activity seeMe = ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), SeeMeActivity.class));
        ShowApp.waitUntil(() -> visitors(seeMe).size() == 1);
        assertFalse(((SeeMeResponse.SeeMe) visitors(seeMe).get(0)).isOnLine());
        // Made with the user's own token; with dora's token gone, the IM host list is empty.
        assertTrue(ApiClient.getService().getIMAnchorList("n", 1L).blockingFirst().getData().isEmpty());
    }

    /**
     * Reads the data behind the BaseQuickAdapter list that SeedUsers.list finds under the screen's
     * decor view.
     */
    private static List<?> visitors(Activity seeMe) {
        return ((BaseQuickAdapter<?, ?>) SeedUsers.list(seeMe.getWindow().getDecorView(),
                BaseQuickAdapter.class).getAdapter()).getData();
    }
}
