/*
 * Loads payment channel configs for two pay types, then for every listed channel loads its
 * subscription and in-app product lists into preference caches. Each pay-type request's success
 * handler calls cachePaymentConfig. That stores the channel list and starts one subscription
 * request and one in-buy request per channel, and their handlers store per-channel cache models. A
 * failure at any step calls no setter, so values already cached stay.
 */
package com.quabeno.live.helper;

import com.quabeno.live.data.cache.InBuyCacheModel;
import com.quabeno.live.data.cache.SubscriptionCacheModel;
import com.quabeno.live.config.GemCachePrefs;
import com.quabeno.live.config.VipCachePrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.PaymentConfigResponse;
import com.quabeno.live.network.bean.PaymentConfigResponse.PaymentConfig;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.RxUtils;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PaymentConfigLoader {

    private Disposable disposable;

    private static final PaymentConfigLoader instance = new PaymentConfigLoader();

    private PaymentConfigLoader() {
    }

    public static PaymentConfigLoader getInstance() {
        return instance;
    }

    /**
     * Both config requests run in parallel; the payType-1 answer fills the gem channel cache and
     * the payType-2 answer the VIP channel cache.
     */
    public void loadConfigs() {
        loadPrimaryPaymentConfig();
        loadSecondaryPaymentConfig();
    }

    private void loadPrimaryPaymentConfig() {
        // The last argument selects the pay type, and each request carries its own random UUID and
        // millisecond timestamp.
        ApiClient.getService().paymentConfig(UUID.randomUUID().toString(), System.currentTimeMillis(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPrimaryConfigSuccess, this::onPrimaryConfigError);

    }

    private void onPrimaryConfigSuccess(BaseResponse response) throws Exception {
        RxUtils.disposeSafely(disposable);
        cachePaymentConfig(response, 1);
    }

    private void onPrimaryConfigError(Throwable throwable) throws Exception {
        RxUtils.disposeSafely(disposable);
    }

    private void loadSecondaryPaymentConfig() {
        ApiClient.getService().paymentConfig(UUID.randomUUID().toString(), System.currentTimeMillis(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSecondaryConfigSuccess, this::onSecondaryConfigError);
    }

    private void onSecondaryConfigSuccess(BaseResponse response) throws Exception {
        RxUtils.disposeSafely(disposable);
        cachePaymentConfig(response, 2);
    }

    private void onSecondaryConfigError(Throwable throwable) throws Exception {
        RxUtils.disposeSafely(disposable);
    }

    /**
     * Any of these cases skips both the cache write and the product requests: a null response,
     * null data, a null list or an empty list.
     */
    private void cachePaymentConfig(BaseResponse<PaymentConfigResponse> response, int payType) {
        if (response != null) {
            PaymentConfigResponse paymentConfigResponse = response.getData();
            if (paymentConfigResponse != null) {
                ArrayList<PaymentConfig> paymentConfigs = paymentConfigResponse.getConfigs();
                if (paymentConfigs != null && paymentConfigs.size() > 0) {
                    // Pay type 2 writes the VIP channel cache, and any other value (here only 1)
                    // writes the gem channel cache.
                    if (payType == 2) {
                        VipCachePrefs.getInstance().setVipChannelCache(paymentConfigs);
                    } else {
                        GemCachePrefs.getInstance().setGemChannelCache(paymentConfigs);
                    }
                    // Each channel triggers both product requests, so three channels start six
                    // requests. A channel listed under both pay types is requested again for each
                    // list.
                    for (int i = 0; i < paymentConfigs.size(); i++) {
                        PaymentConfig paymentConfig = paymentConfigs.get(i);
                        loadSubscriptionProducts(paymentConfig.getChannelType());
                        loadInBuyProducts(paymentConfig.getChannelType());
                        LogUtils.info("DataCacheHelper", paymentConfig.toString());
                    }
                }
            }
        }
    }

    private void loadInBuyProducts(int paymentChannel) {
        // The lambda captures paymentChannel, so the result is stored under the channel it was
        // requested for even when responses arrive out of order.
        ApiClient.getService().getInBuyProduct(UUID.randomUUID().toString(), System.currentTimeMillis(), paymentChannel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> cacheInBuyProducts(paymentChannel, response), PaymentConfigLoader::ignoreInBuyError);
    }

    /**
     * When CommonUtils.isNotNull accepts the response, a new InBuyCacheModel holds the response
     * list (cast to a raw ArrayList) and the channel id. GemCachePrefs stores it.
     */
    private static void cacheInBuyProducts(int paymentChannel, BaseResponse response) throws Exception{
        if (CommonUtils.isNotNull(response)) {
            InBuyCacheModel cacheModelA = new InBuyCacheModel();
            cacheModelA.setList((ArrayList) response.getData());
            cacheModelA.setId(paymentChannel);
            GemCachePrefs.getInstance().setGemCache(cacheModelA);
            LogUtils.info("DataCacheHelper", cacheModelA.toString());
        }
    }

    private void loadSubscriptionProducts(int paymentChannel) {
        ApiClient.getService().getSubscriptionProduct(UUID.randomUUID().toString(), System.currentTimeMillis(), paymentChannel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> cacheSubscriptionProducts(paymentChannel, response), PaymentConfigLoader::ignoreSubscriptionError);
    }

    /**
     * This mirrors the in-buy path, but stores a SubscriptionCacheModel through VipCachePrefs.
     * Subscription products go to the VIP cache and in-buy products to the gem cache.
     */
    private static void cacheSubscriptionProducts(int paymentChannel, BaseResponse response) throws Exception{
        if (CommonUtils.isNotNull(response)) {
            SubscriptionCacheModel cacheModelB = new SubscriptionCacheModel();
            cacheModelB.setList((ArrayList) response.getData());
            cacheModelB.setId(paymentChannel);
            VipCachePrefs.getInstance().setVipCache(cacheModelB);
            LogUtils.info("DataCacheHelper", cacheModelB.toString());
        }
    }

    /**
     * Passing an error consumer, even an empty one, keeps RxJava from sending the error to its
     * global handler. The product cache keeps what it had.
     */
    private static void ignoreSubscriptionError(Throwable throwable) throws Exception {
    }

    private static void ignoreInBuyError(Throwable throwable) throws Exception {
    }


}
