/*
 * Points the stats log at the test application, writes one event and one click through
 * AnalyticsTracker, and reads the log file back as one JSON object per line. It then replaces the
 * file with a directory, so the next write must fail and reach the error listener.
 */
package com.quabeno.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quabeno.stats.analytics.tracker.AnalyticsTracker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The stats log: events and clicks are kept in order; a failed write reaches the error listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatsManagerTest {

    @Test
    public void keepsEventsAndReportsWriteFailures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> errors = new ArrayList<>();
        StatsManager.getInstance().init(app, false);
        StatsManager.getInstance().setErrorListener(errors::add);

        AnalyticsTracker.getInstance().logEvent("home_msg_tips_show", Map.of("uid", 42));
        AnalyticsTracker.getInstance().trackClickWithParams("pay_click", Map.of("sku", "gems_100"));

        File log = new File(app.getFilesDir(), StatsManager.LOG_FILE);
        List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
        assertEquals(2, lines.size());
        JSONObject first = new JSONObject(lines.get(0));
        assertEquals("event", first.getString("kind"));
        assertEquals("home_msg_tips_show", first.getString("name"));
        // The uid was given as the number 42 but is read back as the string "42".
        assertEquals("42", first.getJSONObject("params").getString("uid"));
        assertEquals("click", new JSONObject(lines.get(1)).getString("kind"));
        assertTrue(errors.isEmpty());

        // A directory with the log's name cannot be written as a file, so the next event's write
        // fails. The delete must succeed first, because mkdir fails while a file with that name
        // still stands.
        assertTrue(log.delete() && log.mkdir());
        AnalyticsTracker.getInstance().trackEvent("match_page_show");
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).contains("match_page_show"));
    }
}
