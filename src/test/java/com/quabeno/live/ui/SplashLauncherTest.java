package com.quabeno.live.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Job 2: the launcher screen loads the config and goes to login or home; a push's payload follows. */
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
        Intent launch = ShowApp.launcherIntent();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity next = ShowApp.startScreenAfterLauncher(launch);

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
        AppPrefs.getInstance().incrementSayHiFrequencyToday();

        Activity next = ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());

        assertEquals(HomeActivity.class, next.getClass());
        assertEquals(0, AppPrefs.getInstance().getSayHiFrequencyToday());
    }

    /** A cold start from a tapped push: home opens, then the push's link as a running app opens it. */
    @Test
    public void aPushPayloadIsHandedToTheNotificationProvider() throws Exception {
        ShowApp.signIn("device-8");
        String link = "gaga://gaga.live/rank";
        ComponentName target = new ComponentName(RuntimeEnvironment.getApplication(), "com.quabeno.live.LinkTarget");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("gaga");
        pm.addIntentFilterForActivity(target, filter);

        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("content", "{\"messages\":[{\"title\":\"t\",\"jumpLink\":\"" + link + "\"}]}");
        ShowApp.start(push);

        // Both starts, in either order: home, and the push's link.
        Intent first = ShowApp.waitForNextStarted();
        Intent second = ShowApp.waitForNextStarted();
        Intent opened = first.getComponent() == null ? first : second;
        Intent home = opened == first ? second : first;
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(link), opened.getData());
    }
}
