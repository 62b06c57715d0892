/*
 * Reports a completed subscription purchase. Its order id is recorded once, with analytics sent
 * for new orders, and then the purchase JSON and signature are posted to the server through
 * createOrder. Price and currency for analytics come first from BillingManager's product list and
 * then from products saved in OrderSkuPrefs; unless both are found, no analytics event is sent.
 * The static source is set during analytics and sent with the order, and both server outcomes post
 * the same user-info refresh string on EventBus.
 */
package com.quabeno.live.ui.subscription;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.config.OrderSkuPrefs;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.helper.AnalyticsReporter;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.live.util.PriceFormatter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class PurchaseReporter {
    /**
     * Filled by trackPurchaseAnalytics and later sent with createOrder; as a static field it keeps
     * its last value when analytics are skipped for an order already recorded.
     */
    private static String source = "";

    public static void reportPurchase(Purchase purchase) {
        if (purchase == null) {
            return;
        }
        LogUtils.i("BillingManager", "reportPurchase " + purchase.toString() + "\n" + purchase.getSignature());
        String data = purchase.getOriginalJson();
        String signatures = purchase.getSignature();

        String orderId = purchase.getOrderId();
        if (!TextUtils.isEmpty(orderId) && orderId.contains("")) {
            // The order id is saved before tracking, so analytics run at most once per order even
            // if the purchase is reported again or tracking fails.
            if (!OrderSkuPrefs.getInstance().getVipOrders().contains(orderId)) {
                OrderSkuPrefs.getInstance().addVipOrder(orderId);
                trackPurchaseAnalytics(purchase);
            }
        }

        // Without JSON and signature the order is not sent, though analytics above may already
        // have run.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(signatures)) {
            return;
        }
        // Each send calls NavigationStacks.popIndex, and analytics calls popTab, once per report.
        ApiClient.getInstance()
                .createOrder(data, signatures, UUID.randomUUID().toString(), System.currentTimeMillis(),source, NavigationStacks.getInstance().popIndex())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(PurchaseReporter::onReportSuccess,
                        PurchaseReporter::onReportError);

    }


    /**
     * Success and failure post the same event string, so user info is refreshed either way.
     */
    private static void onReportSuccess(BaseResponse response) throws Exception {
        LogUtils.i("BillingManager", "reportPurchase success ");
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");

    }

    private static void onReportError(Throwable e) throws Exception {
        LogUtils.i("BillingManager", "reportPurchase error ");
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");

    }


    /**
     * Any exception, including one from a purchase with no skus, is printed and the event is
     * skipped.
     */
    private static void trackPurchaseAnalytics(Purchase purchase) {
        try {
            String priceStr = "";
            String currency = "";
            // Only the first sku of the purchase is priced and reported.
            String skuId = purchase.getSkus().get(0);
            List<SkuDetails> purchaseSkuDetails = BillingManager.getInstance(SocialApplication.getInstance()).skuDetails;
            if (purchaseSkuDetails != null && purchaseSkuDetails.size() > 0) {
                for (int i = 0; i < purchaseSkuDetails.size(); i++) {
                    SkuDetails skuDetails = purchaseSkuDetails.get(i);
                    if (TextUtils.equals(skuDetails.getSku(), skuId)) {
                        try {
                            // Micros are divided by one million, so 4990000 micros becomes 4.99
                            // before formatting.
                            float priceAmount = skuDetails.getPriceAmountMicros() / 1E06F;
                            priceStr = PriceFormatter.format(priceAmount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        currency = skuDetails.getPriceCurrencyCode();
                        break;
                    }
                }
            }
            // Saved products are searched only when the first lookup left price or currency empty.
            if (TextUtils.isEmpty(priceStr) || TextUtils.isEmpty(currency)) {
                List<SkuDetails> skuDetails = OrderSkuPrefs.getInstance().getVipSkus();
                if (skuDetails != null && skuDetails.size() > 0) {
                    for (int i = 0; i < skuDetails.size(); i++) {
                        SkuDetails sku = skuDetails.get(i);
                        if (TextUtils.equals(sku.getSku(), skuId)) {
                            try {
                                float priceAmount = sku.getPriceAmountMicros() / 1E06F;
                                priceStr = PriceFormatter.format(priceAmount);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            currency = sku.getPriceCurrencyCode();
                            break;
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(priceStr) || TextUtils.isEmpty(currency)) {
                return;
            }

            Map<String, String> eventValue = new HashMap<>();
            eventValue.put("af_type", "VIP");
            eventValue.put("af_channel", "GOOGLE");
            eventValue.put("af_revenue", priceStr);
            eventValue.put("af_currency", currency);
            eventValue.put("af_content_id", purchase.getSkus().get(0));
            eventValue.put("af_order_id", purchase.getOrderId());
            // Also read later by the createOrder call in reportPurchase.
            source = NavigationStacks.getInstance().popTab();
            if (!TextUtils.isEmpty(source)) {
                eventValue.put("source", source);
            }

            // AppsFlyer receives the event only when the stored control flag is 1; the other
            // reporters always run.
            if (AppPrefs.getInstance().getAfEventClientControl() == 1L) {
                AppsFlyerTracker.getInstance().trackPurchase(purchase, priceStr, currency, eventValue);
            }
            AnalyticsReporter.getInstance().reportVipPurchase();
            FirebaseTracker.getInstance().logEvent("purchase", eventValue);
            FirebaseTracker.getInstance().logEvent("purchase_success_type_vip", eventValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
