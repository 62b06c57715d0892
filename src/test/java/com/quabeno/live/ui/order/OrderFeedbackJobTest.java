package com.quabeno.live.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.OrderResponse;
import com.quabeno.live.network.request.RequestParams;
import com.quabeno.live.ui.pay.SignedInServerTestBase;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 38: a pending order is paid again by a new link; its feedback needs a text. */
@RunWith(RobolectricTestRunner.class)
public class OrderFeedbackJobTest extends SignedInServerTestBase {

    @Test
    public void orderIsRepaidAndFeedbackWithAScreenshotIsSubmitted() {
        ApiClient.getApi().pCreateOrder(nonce(), 1L, "vip_month", 12, "vip", 0).blockingFirst();
        OrderResponse order = ApiClient.getApi().getOrder(nonce(), 2L, 1, 20).blockingFirst().getData().get(0);
        assertEquals(1, order.getOrderStatus());
        assertTrue(ApiClient.getApi().repay(nonce(), 3L, order.getId()).blockingFirst().getData().getPayLink().contains("orderId=" + order.getId()));

        RequestParams params = RequestParams.create(AppPrefs.getInstance().getToken());
        MultipartBody.Part shot = MultipartBody.Part.createFormData("file", "shot.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{9, 8, 7}));
        String url = ApiClient.getService(params).uploadImg(params.timestamp, params.nonce, shot).blockingFirst().getData();

        String id = String.valueOf(order.getId());
        assertEquals(400, ApiClient.getApi().feedbackRequst("Not received", " ", url, "a@b.com", id, nonce(), 4L).blockingFirst().getStatus());
        assertEquals(200, ApiClient.getApi().feedbackRequst("Not received", "Paid but no VIP", url, "a@b.com", id, nonce(), 5L).blockingFirst().getStatus());
        assertEquals(400, ApiClient.getApi().feedbackRequst("Not received", "text", url, "a@b.com", "999", nonce(), 6L).blockingFirst().getStatus());
    }
}
