/*
 * Checks that reporting a finished chat bonus task credits the gems once for a peer. The test
 * signs in, seeds a peer, and calls the reporter twice for that peer, counting callbacks. It
 * checks the server-side balance after each call, so the second report is shown to add nothing.
 */
package com.quabeno.live.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.message.bonus.BonusTaskReporter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** A completed chat bonus task is reported and its gems are credited once per peer. */
@RunWith(RobolectricTestRunner.class)
public class BonusTaskJobTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-bonus");
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void theBonusIsCreditedOnce() throws Exception {
        BackendState.User peer = SeedUsers.add(server, "vip", 1, "US", false);
        BackendState.User me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUserId());
        // An AtomicInteger, since the callback may run on a thread other than the test's.
        AtomicInteger reported = new AtomicInteger();

        // The callback only counts; the wait below lasts until the report has come back.
        BonusTaskReporter.getInstance().reportBonusTask(peer.userId, reported::incrementAndGet);
        ShowApp.waitUntil(() -> reported.get() > 0);
        assertEquals(1, reported.get());
        // The first report credits 10 to the server-side record.
        assertEquals(10, me.balance);

        // A second report for the same peer; once its callback has run, the balance must still be
        // 10.
        BonusTaskReporter.getInstance().reportBonusTask(peer.userId, reported::incrementAndGet);
        ShowApp.waitUntil(() -> reported.get() > 1);
        assertTrue(reported.get() >= 1);
        assertEquals(10, me.balance);
    }
}
