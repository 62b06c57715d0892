package com.quabeno.live.ui.me;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.home.hot.MeFragment;
import com.quabeno.live.ui.me.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 45: the me tab shows my name and gem balance from the back end; its rows open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobTest {
    private BackendState.User me;

    @Before
    public void setUp() throws Exception {
        BackendServer server = ShowApp.startBackEnd();
        ShowApp.signIn("device-me-tab");
        me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUid());
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void theMeTabShowsMyNameAndBalance() throws Exception {
        me.balance = 120;
        MeFragment tab = MeJobs.openMeTab();

        assertEquals("Ann", MeJobs.text(tab.getView(), R.id.tv_name));
        assertEquals("120", MeJobs.text(tab.getView(), R.id.tv_gems_cont));
        assertEquals(120, AppPrefs.getInstance().getUserInfo().getGemCount());

        Activity settings = MeJobs.click(tab.getView().findViewById(R.id.rl_setting));
        assertEquals(SettingActivity.class, settings.getClass());
    }
}
