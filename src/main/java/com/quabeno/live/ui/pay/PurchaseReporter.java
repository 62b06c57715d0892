/*
 * Reports a completed purchase in two steps: analytics once per order id, then a server order
 * built from the purchase JSON and signature. trackPurchaseAnalytics matches the purchase's first
 * SKU against BillingManager's SKU list, then against the SKUs stored in OrderSkuPrefs, to get
 * price and currency. It then logs to AppsFlyer and Firebase. trackingSource is shared state: the
 * analytics step sets it, and the order request sends whatever value it holds at that moment.
 * Either server outcome posts a user-info refresh event.
 */
package com.quabeno.live.ui.pay;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.config.OrderSkuPrefs;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.helper.AnalyticsReporter;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.live.util.PriceFormatter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 购买成功或离线时会产生本地购买数据，这个类负责把数据上报到服务器并且在服务器创建订单步骤
 */

public class PurchaseReporter {

    /**
     * Kept across calls. When analytics is skipped for a repeat order id, the order request sends
     * the value left by an earlier purchase.
     */
    private static String trackingSource = "";

    public static void reportPurchase(Purchase purchase) {
        if (purchase == null) {
            return;
        }
        LogUtils.info("BillingManager", "reportPurchase " + purchase.toString() + "\n" + purchase.getSignature());

        String orderId = purchase.getOrderId();
        if (!TextUtils.isEmpty(orderId) && orderId.contains("")) {
            // The order id is stored before analytics runs, so a purchase reported again with the
            // same order id is tracked only once.
            if (!OrderSkuPrefs.getInstance().getGemOrders().contains(orderId)) {
                OrderSkuPrefs.getInstance().addGemOrder(orderId);
                trackPurchaseAnalytics(purchase);
            }
        }


        String itemData = purchase.getOriginalJson();
        String signData = purchase.getSignature();

        // Without both the JSON and the signature no server order is created, even though
        // analytics may already have been sent above.
        if (TextUtils.isEmpty(itemData) || TextUtils.isEmpty(signData)) {
            return;
        }

        // A fresh UUID and millisecond timestamp are made on each call, so a repeated report of
        // the same purchase carries new values.
        String requestId = UUID.randomUUID().toString();
        long nonce = System.currentTimeMillis();

        // The request runs on an IO thread, and both callbacks run on the main thread.
        ApiClient.getApi().createOrder(itemData, signData, requestId, nonce, trackingSource, NavigationStacks.getInstance().popLevel())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PurchaseReporter::onOrderSuccess, PurchaseReporter::onOrderError);

    }


    /**
     * Success and error post the same refresh string, so the user's info is reloaded whatever the
     * server answered.
     */
    private static void onOrderSuccess(BaseResponse response) throws Exception {
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");

        LogUtils.info("BillingManager", "reportPurchase success ");
    }

    private static void onOrderError(Throwable throwable) throws Exception {
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");

        LogUtils.info("BillingManager", "reportPurchase error ");
    }


    // 购买统计埋点
    private static void trackPurchaseAnalytics(Purchase currentPurchase) {
        try {
            String revenue = "";
            String currency = "";
            // Only the first SKU is used. An empty SKU list throws here, and the outer catch then
            // skips all logging.
            String purchaseSkuId = currentPurchase.getSkus().get(0);


            // 尝试从谷歌返回的产品ID集合中获取产品金额
            List<SkuDetails> skuDetailsList = BillingManager.getInstance(SocialApplication.getInstance()).skuDetails;
            // The first source is BillingManager's in-memory SKU list, matched by SKU id; the loop
            // stops at the first match.
            if (skuDetailsList != null && skuDetailsList.size() > 0) {

                for (int i = 0; i < skuDetailsList.size(); i++) {
                    SkuDetails skuDetails = skuDetailsList.get(i);
                    if (TextUtils.equals(skuDetails.getSku(), purchaseSkuId)) {

                        // 谷歌返回的金额是价格微单位，需要除以一百万
                        if (TextUtils.equals(skuDetails.getSku(), purchaseSkuId)) {
                            try {
                                // Play gives prices in micros, so 22990000 becomes 22.99 before
                                // formatting. If formatting throws, revenue stays empty but
                                // currency is still set.
                                float price = skuDetails.getPriceAmountMicros() / 1000000f;
                                revenue = PriceFormatter.format(price);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // 订单的当地货币，例如。美元($)
                        currency = skuDetails.getPriceCurrencyCode();

                        break;
                    }
                }
            }

            // Falls back to the SKUs saved in OrderSkuPrefs when either value is still missing. A
            // match there overwrites both values.
            if (TextUtils.isEmpty(revenue) || TextUtils.isEmpty(currency)) {
                // 尝试从提前存储的产品ID和产品金额 取出来 获取产品金额和货币单位
                List<SkuDetails> orderSkuDetailsList = OrderSkuPrefs.getInstance().getGemSkus();
                if (orderSkuDetailsList != null && orderSkuDetailsList.size() > 0) {

                    for (int i = 0; i < orderSkuDetailsList.size(); i++) {
                        SkuDetails skuDetails = orderSkuDetailsList.get(i);
                        if (TextUtils.equals(skuDetails.getSku(), purchaseSkuId)) {
                            try {
                                float price = skuDetails.getPriceAmountMicros() / 1000000f;
                                revenue = PriceFormatter.format(price);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            currency = skuDetails.getPriceCurrencyCode();
                            break;
                        }
                    }


                }
            }


            // Nothing is logged unless both a revenue and a currency were found.
            if (TextUtils.isEmpty(revenue) || TextUtils.isEmpty(currency)) {
                return;
            }


            Map<String, String> eventValue = new HashMap<String, String>();
            eventValue.put("af_type", "");
            eventValue.put("af_channel", "GOOGLE");
            eventValue.put("af_revenue", revenue);
            eventValue.put("af_currency", currency);
            eventValue.put("af_content_id", currentPurchase.getSkus().get(0));
            eventValue.put("af_order_id", currentPurchase.getOrderId());

            // The name taken from NavigationStacks is kept in trackingSource, so reportPurchase's
            // order request, which runs after this method, sends the same source.
            trackingSource = NavigationStacks.getInstance().popName();
            if (!TextUtils.isEmpty(trackingSource)) {
                eventValue.put("source", trackingSource);
            }


            // AppsFlyer is sent the purchase only when the client-control flag is 1, while the
            // gems report and both Firebase events are always sent.
            if (AppPrefs.getInstance().getAfEventClientControl() == 1) {
                AppsFlyerTracker.getInstance().trackPurchase(currentPurchase, revenue, currency, eventValue);
            }

            AnalyticsReporter.getInstance().reportGemsPurchase();

            FirebaseTracker.getInstance().logEvent("purchase", eventValue);
            FirebaseTracker.getInstance().logEvent("purchase_success_type_gems", eventValue);


        } catch (Exception e) {

            // Any exception ends tracking after printing its stack trace; reportPurchase still
            // goes on to create the order.
            e.printStackTrace();
        }
    }

}
