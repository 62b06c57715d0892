package com.quabeno.live.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.InBuyResponse;
import com.quabeno.live.network.bean.OrderResponse;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 35: the gem packs come from the replacement; no purchase is ever paid by it. */
@RunWith(RobolectricTestRunner.class)
public class BuyGemsJobTest extends SignedInServerTestBase {

    @Test
    public void gemPacksAreListedAndOrdersStayUnpaid() {
        ArrayList<InBuyResponse> packs = ApiClient.getApi().getInBuyProduct(nonce(), 1L, 1).blockingFirst().getData();
        assertEquals(4, packs.size());
        assertEquals(100, packs.get(0).getDiamond());

        // Web checkout: a pending order and a link to pay it; no gems yet.
        BaseResponse<?> web = ApiClient.getApi().pCreateOrder(nonce(), 2L, "gems_550", 2, "gems_pay", 0).blockingFirst();
        assertEquals(200, web.getStatus());
        assertEquals(0, me.balance);

        // A reported Google purchase cannot be verified here: refused, recorded as failed.
        BaseResponse<Object> google = ApiClient.getApi().createOrder("{\"productId\":\"gems_100\"}", "sig", nonce(), 3L, "gems_pay", 0).blockingFirst();
        assertEquals(2003, google.getStatus());
        assertEquals(0, me.balance);

        ArrayList<OrderResponse> orders = ApiClient.getApi().getOrder(nonce(), 4L, 1, 20).blockingFirst().getData();
        assertEquals(2, orders.size());
        assertEquals(4, orders.get(0).getOrderStatus());
        assertEquals(1, orders.get(1).getOrderStatus());
        assertTrue(ApiClient.getApi().pCreateOrder(nonce(), 5L, "gems_550", 3, "gems_pay", 0).blockingFirst().getStatus() != 200);
    }
}
