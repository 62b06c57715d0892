package com.quabeno.live.ui.limited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.config.GemTimePrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.ConfigInfoResponse;
import com.quabeno.live.network.bean.LimitGemsResponse;
import com.quabeno.live.ui.limited.state.LimitedGemsHelper;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.ui.pay.SignedInServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 39: the limited offer counts down and lists discounted packs and the channels to pay them with. */
@RunWith(RobolectricTestRunner.class)
public class LimitedGemsJobTest extends SignedInServerTestBase {

    @Test
    public void limitedOfferListsPacksAndChannels() {
        LimitGemsResponse offer = ApiClient.getApi().geTimeLimitList(nonce(), 1L, 1).blockingFirst().getData();
        assertEquals(4, offer.getProductList().size());
        assertFalse(offer.getPayConfigList().isEmpty());
        assertEquals("Google Play", offer.getPayConfigList().get(0).getTitle());
    }

    @Test
    public void limitedOfferCountsDown() throws InterruptedException {
        Gson gson = new Gson();
        AppPrefs.getInstance().setConfigInfo(gson.fromJson("{\"limitedGemsSwitch\":1}", ConfigInfoResponse.class));
        AppPrefs.getInstance().setUserInfo(gson.fromJson("{\"limitedGemsStatus\":1}", UserInfo.class));
        assertTrue(LimitedGemsHelper.getInstance().canShowGems());

        LimitedGemsHelper.getInstance().startTimer();
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        long left = GemTimePrefs.getInstance().getGemsInStatisticsTime();
        assertTrue(LimitedGemsHelper.getInstance().isRunning());
        assertTrue(left > 0 && left < GemTimePrefs.getInstance().getGemsLimitedTime());
        LimitedGemsHelper.getInstance().stopTimer();
    }
}
