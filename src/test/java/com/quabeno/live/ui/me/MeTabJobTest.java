/*
 * Checks the me tab against the back end: the signed-in user's name and gem balance, and where its
 * avatar, microphone, rows and game row lead. setUp starts the back end, signs in and holds the
 * server-side record of the user, so a test can change it before the tab loads; tearDown stops the
 * back end. Screens the tests only need to identify are checked by the intent's class name without
 * being started, while settings is started through MeJobs.click.
 */
package com.quabeno.live.ui.me;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.base.common.web.H5GameActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.home.hot.MeFragment;
import com.quabeno.live.ui.me.activity.SettingActivity;
import com.quabeno.live.ui.me.record.RecordActivity;
import com.quabeno.live.ui.order.OrderRecordsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The me tab shows my name and gem balance from the back end; its rows open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobTest {
    private BackendServer server;
    private BackendState.User me;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-me-tab");
        // The same object the routes read, so a change to it before the tab opens shows up in what
        // the tab loads.
        me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUid());
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void theMeTabShowsMyNameAndBalance() throws Exception {
        // Set before the tab opens, so the tab's user-info fetch returns 120.
        me.balance = 120;
        MeFragment tab = MeJobs.openMeTab();

        assertEquals("Ann", MeJobs.text(tab.getView(), R.id.tv_name));
        assertEquals("120", MeJobs.text(tab.getView(), R.id.tv_gems_cont));
        // The fetched value is also stored in AppPrefs, not only drawn on the tab.
        assertEquals(120, AppPrefs.getInstance().getUserInfo().getGemCount());

        // The avatar (a placeholder until mine loads) opens my profile; the microphone records my voice intro.
        ShowApp.tap(tab.getView().findViewById(R.id.img_header_icon));
        // Only the intent's target is checked; the profile screen is not built.
        assertEquals(DetailsActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
        ShowApp.tap(tab.getView().findViewById(R.id.img_record_icon));
        assertEquals(RecordActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());

        Activity settings = MeJobs.click(tab.getView().findViewById(R.id.rl_setting));
        assertEquals(SettingActivity.class, settings.getClass());
    }

    @Test
    public void aRowShowsItsWordAndATapOnTheWordOpensItsScreen() throws Exception {
        View word = MeJobs.openMeTab().getView().findViewById(R.id.tv_order_name);
        assertEquals("Orders", ((TextView) word).getText().toString());

        // The word sits in its row, so a tap on it is the row's.
        View row = (View) word.getParent();
        // The word's parent is the order row itself, so a touch at the word's spot is delivered to
        // the row.
        assertEquals(R.id.rl_order, row.getId());
        // getLeft and getTop are relative to the parent, which are the coordinates the row's
        // dispatchTouchEvent expects, so this is the word's centre inside the row.
        float x = word.getLeft() + word.getWidth() / 2f;
        float y = word.getTop() + word.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a click on the row, not a long
        // press.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(OrderRecordsActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
    }

    @Test
    public void theGameRowOpensTheGameOfTheConfig() throws Exception {
        // The config is changed before the tab opens, so the tab reads these entries when it loads
        // and the row shows.
        server.state.config.put("shieldStatus", 2);
        server.state.config.put("catGameUrl", server.url() + "files/game.html");
        View row = MeJobs.openMeTab().getView().findViewById(R.id.rl_game);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals("Games", MeJobs.text(row, R.id.tv_game_name));

        ShowApp.tap(row);
        Intent game = ShowApp.waitForNextStarted();
        assertEquals(H5GameActivity.class.getName(), game.getComponent().getClassName());
        // The game screen gets the configured URL unchanged as its url extra.
        assertEquals(server.url() + "files/game.html", game.getStringExtra("url"));
    }
}
