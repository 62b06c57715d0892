/*
 * Wraps one shared Play Billing client: callers get the instance, connect with a listener, then
 * query items, start purchase flows or consume tokens. The public query, purchase and consume
 * requests go through runWhenConnected, which runs them at once when a connection is up, or opens
 * one and runs them after a successful setup. Purchases from the Play purchase callback and from
 * the owned-purchases query both flow into onPurchasesUpdated. It consumes unacknowledged
 * purchases, checks their signatures, then notifies the listener and posts a PurchaseEvent; a
 * cancelled or failed flow posts a PurchaseFailedEvent instead. The listener, the connection flag
 * and the consumed-token set are instance state shared by all these paths.
 */
package com.quabeno.live.ui.pay;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.ui.subscription.AesDecryptor;
import com.quabeno.live.ui.subscription.PurchaseFailedEvent;
import com.quabeno.live.ui.subscription.SignatureVerifier;
import com.quabeno.live.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * BillingManager 是处理与Google Play的所有通信的单例类。
 */

public class BillingManager implements PurchasesUpdatedListener {

    public static String payloadPrefix = "";
    /**
     * Computed once when the class loads; verifyPurchase checks every purchase signature against
     * this key.
     */
    public static String publicKey = AesDecryptor.decrypt("") + AesDecryptor.decrypt(payloadPrefix);

    /**
     * Created lazily by getInstance, so there is one manager per process.
     */
    private static BillingManager instance;
    /**
     * Set true only after a setup that returns OK, and false on disconnect; runWhenConnected reads
     * it to decide whether to open a new connection.
     */
    private boolean connected;
    private BillingClient billingClient;
    /**
     * Tokens already passed to consumeToken. The set is created on the first call and nothing in
     * this class clears it, so a token is consumed at most once per process.
     */
    private Set<String> processedTokens;

    /**
     * Public list that PurchaseReporter scans to find a purchased item's price and currency;
     * nothing in this class writes to it.
     */
    public List<SkuDetails> skuDetails = new ArrayList<>();

    /**
     * Replaced on each connectWithListener call, so only the most recent listener receives
     * callbacks.
     */
    private BillingListener listener = null;

    /**
     * Stays ERROR until the first setup callback arrives, then holds the latest setup result code.
     */
    private int billingResponseCode = BillingClient.BillingResponseCode.ERROR;

    /**
     * Registers this object as the purchase listener, so the results of every launched flow come
     * back through onPurchasesUpdated.
     */
    private BillingManager(Context context) {
        this.billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build();
    }

    /**
     * Keeps the application context, so the singleton does not hold on to the caller's activity;
     * on later calls the context argument is ignored.
     */
    public static BillingManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Stores the listener, then starts a connection attempt and runs refreshAfterConnect when it
     * succeeds. Each call starts a new attempt, even if a connection is already up.
     */
    public void connectWithListener(BillingListener billingListener) {
        this.listener = billingListener;
        startServiceConnection(() -> refreshAfterConnect());
    }

    /**
     * Runs only after a successful setup. onBillingUnavailable is the listener's setup-finished
     * callback, so it fires here as well as on a failed setup, before owned purchases are loaded.
     */
    private void refreshAfterConnect() {

        if (listener != null) {
            listener.onBillingUnavailable();
        }

        queryPurchases();
    }

    @Override
    public void onPurchasesUpdated(BillingResult result,
                           @Nullable List<Purchase> purchases) {

        LogUtils.debug("BillingManager1", "onPurchasesUpdated 1111");


        // Each purchase takes one path. One not in the PURCHASED state (for example pending) is
        // only logged. One that is PURCHASED but unacknowledged is consumed first, and the
        // listener and EventBus hear of it only once the consume returns OK and the signature
        // checks out. An already acknowledged purchase is verified and passed to the listener,
        // with no event.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            LogUtils.debug("BillingManager1", "onPurchasesUpdated " + purchases.size());
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    LogUtils.debug("BillingManager1", " purchase not completed, state " + purchase.getPurchaseState());
                } else if (!purchase.isAcknowledged()) {
                    LogUtils.debug("BillingManager1", " not isAcknowledged");
                    ConsumeParams acknowledgePurchaseParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    // Runs asynchronously after Play answers. If no listener is set by then,
                    // neither the listener nor the EventBus is told, although the consume already
                    // happened.
                    billingClient.consumeAsync(acknowledgePurchaseParams, (result22, developerPayload) -> {
                        if (listener == null) {
                            return;
                        }

                        if (result22.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                            // Signature over the original JSON; when the check fails, the consumed
                            // purchase is not reported anywhere.
                            if (verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {

                                if (listener != null) {
                                    listener.onPurchaseToConsume(purchase);
                                }
                                LogUtils.debug("BillingManager1", "  acknowledgePurchase success ");
                                LogUtils.debug("BillingManager1", " verifyValidSignature ok11 ");
                                EventBus.getDefault().post(new PurchaseEvent(true, purchase));

                            }
                        }
                    });
                } else {
                    // Acknowledged purchases skip consumption and go straight to verification.
                    if (verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
                        if (listener != null) {
                            LogUtils.debug("BillingManager1", "  purchase Consume ALREADY--");
                            listener.onPurchaseToConsume(purchase);
                        }
                    }
                }
            }

        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

            // Cancellation and every other error code post the same PurchaseFailedEvent, so
            // subscribers cannot tell them apart.
            LogUtils.debug("BillingManager1", "onPurchasesUpdated USER_CANCELED");
            EventBus.getDefault().post(new PurchaseFailedEvent());
        } else {
            // Handle any other error codes.

            LogUtils.debug("BillingManager1", "onPurchasesUpdated error");
            EventBus.getDefault().post(new PurchaseFailedEvent());
        }

    }

    /**
     * Deferred through runWhenConnected, so calling it before a connection exists still loads
     * purchases once setup succeeds.
     */
    public void queryPurchases() {
        LogUtils.debug("BillingManager1", "queryPurchases start");
        runWhenConnected(this::loadInAppPurchases);
    }

    /**
     * The first query's result is the one handed to onQueryPurchasesFinished. A second query's
     * purchases are appended to it only when isFeatureSupported reports OK and that query also
     * returns OK. An exception while appending is printed and ignored.
     */
    private void loadInAppPurchases() {
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (isFeatureSupported()) {

            Purchase.PurchasesResult innerResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

            try {
                if (innerResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    result.getPurchasesList().addAll(innerResult.getPurchasesList());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        onQueryPurchasesFinished(result);
    }

    // *********
    // Public methods
    // *********

    public void launchPurchaseFlow(Activity activity,
                                   SkuDetails skuDetails,
                                   String subscriptionTag) {
        LogUtils.info("BillingManager1", " initiatePurchaseFlow ");
        // If no connection is up, the flow launches after a successful setup; if setup fails, it
        // is never launched.
        runWhenConnected(() -> startBillingFlow(skuDetails, activity));
    }

    /**
     * The account id is the user id turned into text (id 42 becomes "42"). The purchase outcome
     * arrives later through onPurchasesUpdated, not from launchBillingFlow's return value.
     */
    private void startBillingFlow(SkuDetails skuDetails, Activity activity) {
        BillingFlowParams params =
                BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .setObfuscatedAccountId(AppPrefs.getInstance().getUserInfo().getUserId()+"")
                        .build();
        billingClient.launchBillingFlow(activity, params);
    }

    /**
     * inApp is the SKU type. It reaches querySkuDetailsInternal as skuType, in second position
     * after the SKU list.
     */
    public void querySkuDetails(String inApp, List<String> skuList, SkuDetailsResponseListener skuDetailsListener) {
        LogUtils.info("BillingManager1", "querySkuDetailsAsync");
        runWhenConnected(() -> querySkuDetailsInternal(skuList, inApp, skuDetailsListener));
    }

    private void querySkuDetailsInternal(List<String> skuList, String skuType,
                                         SkuDetailsResponseListener skuDetailsListener) {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(skuType);

        // Play's result is handed to the caller's listener unchanged; the public skuDetails list
        // is not updated here.
        billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> notifySkuDetails(skuDetailsListener, billingResult, skuDetailsList));

    }

    private static void notifySkuDetails(SkuDetailsResponseListener skuDetailsListener,
                                         BillingResult billingResult,
                                         List<SkuDetails> skuDetailsList) {
        skuDetailsListener.onSkuDetailsResponse(billingResult, skuDetailsList);
    }


    /**
     * Callbacks from the billing manager
     */

    public interface BillingListener {

        void onConsumeResult(String skuId, int resultCode);

        /**
         * called when a purchase is available to consume
         */
        void onPurchaseToConsume(Purchase purchase);

        /**
         * Called when the billing setup finishes, whether it failed or not
         */
        void onBillingUnavailable();

    }

    public void consumeToken(String purchaseToken) {

        // The first call creates the set and skips the duplicate check. Later calls return early
        // for a token already seen, so repeated requests never reach Play twice.
        if (processedTokens == null) {
            processedTokens = new HashSet<>();
        } else if (processedTokens.contains(purchaseToken)) {
            return;
        }
        processedTokens.add(purchaseToken);

        ConsumeResponseListener onConsumeListener = this::onConsumeResponse;
        runWhenConnected(() -> consumeAsync(purchaseToken, onConsumeListener));
    }

    /**
     * Passes the purchase token in the skuId slot of onConsumeResult. The listener is used without
     * a null check, so connectWithListener must have run before any consumeToken call.
     */
    private void onConsumeResponse(BillingResult result,
                                             String purchaseToken) {

        listener.onConsumeResult(purchaseToken, result.getResponseCode());
    }

    private void consumeAsync(String purchaseToken, ConsumeResponseListener onConsumeListener) {
        billingClient.consumeAsync(
                ConsumeParams
                        .newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build(),
                onConsumeListener);
    }

    /**
     * Synchronous query that is true only when Play answers OK.
     */
    public boolean isFeatureSupported() {
        return billingClient.isFeatureSupported("").getResponseCode() == BillingClient.BillingResponseCode.OK;
    }


    /**
     * A non-OK query result is dropped without notifying anyone.
     */
    private void onQueryPurchasesFinished(Purchase.PurchasesResult purchaseResult) {

        if (billingClient == null) {
            return;
        }
        if (purchaseResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {

            return;
        }

        // Wraps the owned purchases in a synthetic OK result, so purchases found by a query go
        // through the same consume, verify and notify path as live purchase results.
        onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                purchaseResult.getPurchasesList());


    }


    public void startServiceConnection(Runnable executeOnSuccess) {
        LogUtils.debug("BillingManager1", "startServiceConnection");
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // connected is set before the task runs, so a runWhenConnected call made inside
                // the task runs directly instead of opening another connection.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtils.debug("BillingManager1", "onBillingSetupFinished");
                    connected = true;
                    // The billing client is ready. You can query purchases here.
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                } else {
                    // On a failed setup the pending task is discarded, not retried; only the
                    // listener is told.
                    if (listener != null) {
                        listener.onBillingUnavailable();
                    }
                    LogUtils.debug("BillingManager1", "onBillingSetupFinished222 " + billingResult.getResponseCode());
                }

                // Recorded after either branch, so it reflects the latest setup attempt,
                // successful or not.
                billingResponseCode = billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Nothing reconnects here; the next runWhenConnected call sees false and starts a
                // fresh connection.
                connected = false;
                LogUtils.debug("BillingManager1", "onBillingServiceDisconnected");
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    private void runWhenConnected(Runnable executeOnSuccess) {
        if (isConnected()) {
            executeOnSuccess.run();
        } else {
            startServiceConnection(executeOnSuccess);
        }
    }

    /**
     * Throws a RuntimeException when the key contains the marker text, and treats an IOException
     * from the verifier as a failed check.
     */
    private boolean verifyPurchase(String signedData, String signature) {
        if (publicKey.contains("CONSTRUCT_YOUR")) {
            throw new RuntimeException("Please update your app's public key at: " + "PUBLIC_KEY");
        }

        try {
            return SignatureVerifier.verifyPurchase(publicKey, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

}
