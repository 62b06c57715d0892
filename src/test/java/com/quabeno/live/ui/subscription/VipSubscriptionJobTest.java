package com.quabeno.live.ui.subscription;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.quabeno.live.ShowApp;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.SubscriptionResponse;
import com.quabeno.live.ui.pay.SignedInServerTestBase;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 36: plans are listed; VIP bought with gems needs enough gems and charges them. */
@RunWith(RobolectricTestRunner.class)
public class VipSubscriptionJobTest extends SignedInServerTestBase {

    @Test
    public void vipPaidWithGemsIsRefusedWhenShortAndTurnsOnWhenPaid() {
        ArrayList<SubscriptionResponse> plans = ApiClient.getApi().getSubscriptionProduct(nonce(), 1L, 1).blockingFirst().getData();
        assertEquals(3, plans.size());
        int week = plans.get(0).getId();

        me.balance = 499;
        assertEquals(1003, ApiClient.getApi().exchangeVIP(nonce(), 2L, week).blockingFirst().getStatus());
        assertEquals(0, ApiClient.getApi().userInfo(nonce(), 3L).blockingFirst().getData().getVipStatus());

        me.balance = 600;
        assertEquals(200, ApiClient.getApi().exchangeVIP(nonce(), 4L, week).blockingFirst().getStatus());
        assertEquals(1, ApiClient.getApi().userInfo(nonce(), 5L).blockingFirst().getData().getVipStatus());
        assertEquals(100, me.balance);
    }

    @Test
    public void theVipStarterOpensTheSubscriptionScreen() throws Exception {
        SubscriptionActivity.startAtPosition(RuntimeEnvironment.getApplication(), 6);
        Intent opened = ShowApp.waitForNextStarted(1_000);
        assertEquals(SubscriptionActivity2.class.getName(), opened.getComponent().getClassName());
        SubscriptionActivity2 screen = (SubscriptionActivity2) ShowApp.start(opened);
        assertEquals(false, screen.isFinishing());
    }
}
