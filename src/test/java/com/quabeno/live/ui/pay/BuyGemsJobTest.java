/*
 * Exercises the gem store against the test back end. The pay screen lists the packs the server
 * serves, and tapping one reaches a billing client with no matching product and ends in a toast. A
 * purchase reported straight through the API is refused. Both tests read the balance from the
 * server-side user held by the base class, so it shows what the server credited.
 */
package com.quabeno.live.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.OrderResponse;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gem packs come from the replacement; a Google purchase ends unpaid with the app's failure. */
@RunWith(RobolectricTestRunner.class)
public class BuyGemsJobTest extends SignedInServerTestBase {

    @Test
    public void gemPacksAreListedAndAGooglePurchaseEndsUnpaid() throws Exception {
        Activity pay = ShowApp.start(PayActivity.buildIntent(RuntimeEnvironment.getApplication()));
        RecyclerView list = pay.findViewById(R.id.recycler);
        // Packs load asynchronously; the first row is read only once one exists.
        ShowApp.waitUntil(() -> list.getChildCount() > 0);
        assertTrue(list.getChildCount() > 0);
        View pack = list.getChildAt(0);
        assertEquals("550", ((TextView) pack.findViewById(R.id.tv_value)).getText().toString());
        assertEquals("$4.99", ((TextView) pack.findViewById(R.id.tv_money)).getText().toString());

        // No store here: the billing client has no SKU for the pack, the app tells so and nothing is paid.
        ShowApp.tap(pack);
        ShowApp.waitUntil(() -> toastText() != null);
        assertEquals(pay.getString(R.string.toast_service_error), toastText());
        // The server-side balance stays 0 after the failed purchase.
        assertEquals(0, me.balance);
    }

    /** A Google purchase the app reports cannot be verified here: refused, recorded as failed, no gems. */
    @Test
    public void aReportedGooglePurchaseIsRefused() {
        // The purchase JSON and signature go straight to the order API, bypassing the screen.
        BaseResponse<Object> google = ApiClient.getApi().createOrder("{\"productId\":\"gems_100\"}", "sig", nonce(), 1L, "gems_pay", 0).blockingFirst();
        assertEquals(2003, google.getStatus());
        // The refused purchase is the only order recorded, and it carries the status the server
        // gives a refused purchase.
        ArrayList<OrderResponse> orders = ApiClient.getApi().getOrder(nonce(), 2L, 1, 20).blockingFirst().getData();
        assertEquals(1, orders.size());
        assertEquals(4, orders.get(0).getOrderStatus());
        assertEquals(0, me.balance);
    }
}
