package com.quabeno.live.ui.wallets;

import static org.junit.Assert.assertEquals;

import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.WalletsData;
import com.quabeno.live.network.bean.WalletsResponse;
import com.quabeno.live.ui.pay.SignedInServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 37: diamonds are exchanged for gems at the listed rate; a short balance is refused. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest extends SignedInServerTestBase {

    @Test
    public void diamondsAreExchangedForGems() {
        WalletsResponse list = ApiClient.getApi().reedEmProductList(nonce(), 1L).blockingFirst().getData();
        WalletsData toGems = list.getSilver2gem().get(0);
        assertEquals(2, toGems.getReedemType());

        assertEquals(1002, ApiClient.getApi().exchange(nonce(), 2L, toGems.getId()).blockingFirst().getStatus());
        me.diamondBalance = toGems.getSilverCoin() + 7;
        assertEquals(200, ApiClient.getApi().exchange(nonce(), 3L, toGems.getId()).blockingFirst().getStatus());
        assertEquals(7, me.diamondBalance);
        assertEquals(toGems.getDiamond(), me.balance);
    }
}
