/*
 * Checks the in-app web pages against the local back end: a notice's help page and the configured
 * game page. setUp starts the back end and signs in before each test, and tearDown stops it, so
 * every test opens its screens on a fresh server. Each test clicks through the me tab and reads
 * the bound views of the screen that opens. The first test follows one of the page's links back
 * into the app. The second checks the game screen's layout and that its close button finishes it.
 */
package com.quabeno.live.base.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.ui.announcement.adapter.AnnouncementAdapter;
import com.quabeno.live.ui.me.MeJobs;
import com.quabeno.live.ui.me.activity.MeEditorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A notice's help page opens in the in-app web view from the back end; its links go back into the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobTest {
    /**
     * Set in setUp; its url() is the base for the file URLs the tests expect, and its state holds
     * the config the game test edits.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        // The sign-in has to come after the back end starts, because it runs against that server.
        ShowApp.signIn("device-web");
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void theWebViewLoadsAPageOfTheBackEnd() throws Exception {
        // MeJobs.click gives back the activity that the tap started, here the notices screen.
        Activity notices = MeJobs.click(MeJobs.openMeTab().getView().findViewById(R.id.rl_notify));
        RecyclerView list = SeedUsers.list(notices.getWindow().getDecorView(), AnnouncementAdapter.class);
        // The list fills once the back end has answered, so the first row can only be tapped after
        // this wait.
        ShowApp.waitUntil(() -> list.getChildCount() > 0);
        Activity page = MeJobs.click(list.getChildAt(0));

        // server.url() ends in a slash, so the relative path is appended directly.
        String url = server.url() + "files/help.html";
        WebView web = (WebView) MeJobs.bound(page, "webView");
        // The shadow records the URL handed to the WebView, so this checks where the page points
        // without rendering it.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The page is fetched over HTTP separately to prove the server really serves it;
        // try-with-resources closes the response.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(served.body().string().contains("<h1>Help</h1>"));
        }
        // A link of the page opens its screen in the app.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "gaga://gaga.live/me/edit");
        // The link does not load in the WebView; it starts the editor activity, which is the next
        // activity started.
        assertEquals(MeEditorActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
    }

    /** The me tab's game row opens the configured game: its title and page show under a thin progress line, and close ends it. */
    @Test
    public void theGameShowsItsTitleAndPageAndCloses() throws Exception {
        // Both config values are put in place before the row is tapped, so the game screen reads
        // them when it opens.
        server.state.config.put("shieldStatus", 2);
        server.state.config.put("catGameUrl", server.url() + "files/game.html");
        Activity game = MeJobs.click(MeJobs.openMeTab().getView().findViewById(R.id.rl_game));
        assertEquals(H5GameActivity.class, game.getClass());

        TextView title = (TextView) MeJobs.bound(game, "titleText");
        assertEquals(game.getString(R.string.title_h5_game), title.getText().toString());
        View page = MeJobs.bound(game, "webView");
        View progress = MeJobs.bound(game, "loadProgressBar");
        // The title bar is required to be taller than the progress line above the page.
        assertTrue(title.isShown() && title.getHeight() > progress.getHeight());
        // The page is given the rest of the screen (Robolectric's WebView sets no frame of its own).
        assertTrue(page.isShown() && page.getMeasuredHeight() > title.getHeight());
        // Closing finishes the activity, which isFinishing reports at once.
        ShowApp.tap(MeJobs.bound(game, "closeImage"));
        assertTrue(game.isFinishing());
    }
}
