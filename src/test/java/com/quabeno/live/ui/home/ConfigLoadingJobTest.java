/*
 * Checks what the launcher stores at start-up. The test signs in, then sets two config values on
 * the server. It goes through the launcher to the next screen and checks that AppPrefs holds the
 * two values. It waits for the gem and VIP caches to be filled and checks that the gem channel
 * cache is not empty.
 */
package com.quabeno.live.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.config.GemCachePrefs;
import com.quabeno.live.config.VipCachePrefs;
import com.quabeno.live.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** At start the remote config's switches land in AppPrefs and the payment channels in the caches. */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoadingJobTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void theLauncherStoresTheRemoteConfigAndPaymentChannels() throws Exception {
        ShowApp.signIn("device-config");
        // The values are changed before the launcher runs, so the config it fetches already
        // carries them.
        server.state.config.put("isOpenAudioRoom", 0);
        server.state.config.put("audioRoomSitdownFee", 70);

        ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());

        // These are read without waiting, so the config must already be stored when
        // startScreenAfterLauncher returns.
        assertEquals(0, AppPrefs.getInstance().getConfigInfo().getIsOpenAudioRoom());
        assertEquals(70, AppPrefs.getInstance().getConfigInfo().getAudioRoomSitdownFee());
        // The payment caches fill after the config, so they are polled for, including their lists,
        // before being read.
        ShowApp.waitUntil(() -> GemCachePrefs.getInstance().getGemCache(1) != null && GemCachePrefs.getInstance().getGemCache(1).getList() != null
                && VipCachePrefs.getInstance().getVipCache(1) != null && VipCachePrefs.getInstance().getVipCache(1).getList() != null);
        assertFalse(GemCachePrefs.getInstance().getGemChannelCache().isEmpty());
        assertNotNull(GemCachePrefs.getInstance().getGemCache(1).getList());
        assertNotNull(VipCachePrefs.getInstance().getVipCache(1).getList());
    }
}
