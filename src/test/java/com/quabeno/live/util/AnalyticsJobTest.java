/*
 * Reports one click event and checks the body the local backend received. It verifies the event
 * name, the entry, the target uid, and the uid in the batch's common block, which must match the
 * signed-in user's server id.
 */
package com.quabeno.live.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A reported event reaches the report host with the user and device block. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-events");
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void aReportedClickReachesTheReportHost() throws Exception {
        // The user's id is looked up on the server through the stored token, so the comparison
        // does not rely on the client's own record.
        long me = server.state.userOfToken(AppPrefs.getInstance().getToken()).userId;

        // The test expects 1012 to be reported as the entry "rank" and 555 as the target uid.
        EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1012, 555);

        // Reporting is asynchronous, so the test waits until the backend has stored at least one
        // raw body.
        ShowApp.waitUntil(() -> !server.state.events.isEmpty());
        // Each stored body is one batch, holding an "events" array and a "common" block.
        JsonObject batch = JsonParser.parseString(server.state.events.get(0)).getAsJsonObject();
        JsonObject event = batch.getAsJsonArray("events").get(0).getAsJsonObject();
        assertEquals("e_view_profile", event.get("event_name").getAsString());
        assertEquals("rank", event.get("entry").getAsString());
        assertEquals("555", event.get("to_uid").getAsString());
        assertEquals(String.valueOf(me), batch.getAsJsonObject("common").get("uid").getAsString());
    }
}
