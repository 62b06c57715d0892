/*
 * Checks where the launcher leads, using Robolectric and a back end that setUp starts and tearDown
 * stops for each test. When no one is signed in, the launcher stops at login after loading the
 * config into AppPrefs. After signIn it reaches home and resets the say-hi count if the stored
 * last day differs from today. A push payload opens the screen named by its jump link, whether it
 * reaches the splash screen on a cold start or reaches MiPushMessageReceiver while home runs.
 */
package com.quabeno.live.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.login.activity.LoginActivity;
import com.quabeno.live.ui.rank.RankActivity;
import com.quabeno.live.xiaomi.MiPushMessageReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher screen loads the config and goes to login or home; a tapped push opens its link. */
@RunWith(RobolectricTestRunner.class)
public class SplashLauncherTest {

    @Before
    public void setUp() throws Exception {
        ShowApp.startBackEnd();
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void withoutATokenTheLauncherGoesToLogin() throws Exception {
        // The launcher intent must resolve to SplashActivity, so every route checked below starts
        // from the splash screen.
        Intent launch = ShowApp.launcherIntent();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity next = ShowApp.startScreenAfterLauncher(launch);

        // The test sees only the screen finally reached, so any screens in between are not
        // checked.
        assertEquals(LoginActivity.class, next.getClass());
        // The config was loaded on the way (the back end's config says gemsLimit 100).
        assertEquals(100, AppPrefs.getInstance().getConfigInfo().getGemsLimit());
    }

    @Test
    public void withATokenTheLauncherGoesHomeAndANewDayResetsTheDailyCounts() throws Exception {
        ShowApp.signIn("device-7");
        // The last start was on another day; today's say-hi count starts again.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.quabeno.live.DEVICE_PREF_HELPER", 0)
                .edit().putString("ad_inter_last", "2000/01/01").commit();
        // One say-hi before the launch makes the count 1, so the 0 asserted afterwards can only
        // come from the new-day reset.
        AppPrefs.getInstance().incrementSayHiFrequencyToday();

        Activity next = ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());

        assertEquals(HomeActivity.class, next.getClass());
        assertEquals(0, AppPrefs.getInstance().getSayHiFrequencyToday());
    }

    /** A tapped push opens its link's screen (rank: RankActivity), on a cold start and while the app runs. */
    @Test
    public void aTappedPushOpensTheScreenOfItsLink() throws Exception {
        ShowApp.signIn("device-8");
        // The payload holds one message whose jumpLink names the rank route; the same string is
        // used for the cold start and for the receiver.
        String push = "{\"messages\":[{\"title\":\"t\",\"jumpLink\":\"gaga://gaga.live/rank\"}]}";
        ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("content", push));

        // Home starts, then the link's screen; Robolectric hands back the latest start first.
        assertEquals(RankActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
        // home is kept so the second half can start it and test the receiver while the app is
        // already running.
        Intent home = ShowApp.waitForNextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        ShowApp.start(home);
        // The receiver gets the payload under the same content key the splash intent used, with
        // type set to clicked.
        new MiPushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent().putExtra("type", "clicked").putExtra("content", push));
        assertEquals(RankActivity.class.getName(), ShowApp.waitForNextStarted().getComponent().getClassName());
    }
}
