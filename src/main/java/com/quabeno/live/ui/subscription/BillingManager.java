/*
 * Keeps one process-wide billing client for subscription purchases and turns its results into
 * EventBus events and listener callbacks. Calls that need the billing service go through
 * executeWhenConnected, which runs the command at once or first starts a connection and runs it
 * after a successful setup. Purchase results, whether pushed by the client or fetched by
 * queryPurchases, flow into onPurchasesUpdated. There, unacknowledged purchases are acknowledged
 * and verified ones are passed to the listener; a success event is posted only after
 * launchPurchaseFlow has been called. The connected and purchaseRequested flags are shared across
 * these paths.
 */
package com.quabeno.live.ui.subscription;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.ui.pay.PurchasePrefs;
import com.quabeno.live.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Wraps the Play billing client: connects to the service, queries and acknowledges
 * subscription purchases and launches the purchase flow.
 */
public class BillingManager implements PurchasesUpdatedListener {

    public static String publicKeyPart = "";
    /**
     * Built once at class load by joining two decrypted parts; verifySignature checks every
     * purchase against this value.
     */
    public static String publicKey = AesDecryptor.decrypt("") + AesDecryptor.decrypt(publicKeyPart);
    private static BillingManager instance;
    /**
     * Set true when setup succeeds and false on disconnect; executeWhenConnected reads it to
     * decide whether to reconnect first.
     */
    private boolean connected;
    private BillingClient billingClient;
    private PurchaseListener listener = null;
    /**
     * Holds the response code of the most recent setup attempt and starts as ERROR until a setup
     * reports.
     */
    private int responseCode = BillingClient.BillingResponseCode.ERROR;
    /**
     * Read by PurchaseReporter to find the price and currency of a purchased product.
     */
    public List<SkuDetails> skuDetails = new ArrayList<>();
    /**
     * Once launchPurchaseFlow sets this, later verified purchases also post a success event and go
     * to PurchasePrefs; nothing in this class sets it back to false.
     */
    private boolean purchaseRequested = false;

    /**
     * The client enables pending purchases and sends updates back to this object's
     * onPurchasesUpdated.
     */
    private BillingManager(Context context) {

        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this).build();
    }

    /**
     * Double-checked lazy creation that stores the application context rather than the caller's,
     * so the singleton does not hold an Activity.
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
     * Replaces any earlier listener and opens a new connection; after a successful setup the
     * listener is notified and current purchases are queried.
     */
    public void handleQueryResult(PurchaseListener listener) {
        this.listener = listener;
        startServiceConnection(this::onConnectionReady);
    }

    private void onConnectionReady() {
        if (listener != null) {
            listener.onConnectionChanged();
        }
        queryPurchases();
    }

    /**
     * Receives purchase updates from the billing client and the results of {@link #queryPurchases()}.
     * Unacknowledged purchases are acknowledged first; verified ones are passed to the listener.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        LogUtils.d("BillingManager", "onPurchasesUpdated 1111");
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            LogUtils.d("BillingManager", "onPurchasesUpdated " + purchases.size());
            // An empty OK list, or one with nothing in the PURCHASED state, counts as no active
            // subscription; if the stored user is still marked VIP (status 1), a failure
            // PurchaseResultEvent with a null purchase is posted.
            if (purchases.isEmpty()) {
                if (AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) {
                    EventBus.getDefault().post(new PurchaseResultEvent(false, null));
                }

                return;
            }
            // A list holding only pending purchases also ends up here.
            if (isNoneOwned(purchases)) {
                if (AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) {
                    EventBus.getDefault().post(new PurchaseResultEvent(false, null));
                }
                return;
            }
            // For each purchase, entries that are not PURCHASED are skipped, unacknowledged ones
            // are acknowledged and finished in onAcknowledged, and acknowledged ones are checked
            // and reported right here.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                if (!purchase.isAcknowledged()) {
                    LogUtils.d("BillingManager", " not isAcknowledged");
                    AcknowledgePurchaseParams params =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    billingClient.acknowledgePurchase(params, billingResult1 -> onAcknowledged(purchase, billingResult1));
                } else {
                    if (verifySignature(purchase.getOriginalJson(), purchase.getSignature())) {
                        if (listener != null) {
                            listener.onPurchaseAcknowledged(purchase);
                        }
                        // Purchases found by a plain query, with no purchase flow launched, reach
                        // only the listener.
                        if (purchaseRequested) {
                            EventBus.getDefault().post(new PurchaseResultEvent(true, purchase));
                            PurchasePrefs.onPurchase(purchase);
                        }
                    }
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            LogUtils.d("BillingManager", "onPurchasesUpdated USER_CANCELED");
            // A cancelled flow and every other error code post the same PurchaseFailedEvent.
            EventBus.getDefault().post(new PurchaseFailedEvent());
        } else {
            // Handle any other error codes.
            LogUtils.d("BillingManager", "onPurchasesUpdated error");
            EventBus.getDefault().post(new PurchaseFailedEvent());
        }
    }

    /**
     * Unlike the already-acknowledged branch, success is posted here only when the stored user is
     * not yet VIP; if the signature check fails, the purchase produces no event.
     */
    private void onAcknowledged(Purchase purchase, BillingResult billingResult) {
        if (verifySignature(purchase.getOriginalJson(), purchase.getSignature())) {
            if (listener != null) {
                listener.onPurchaseAcknowledged(purchase);
            }
            LogUtils.d("BillingManager", "  acknowledgePurchase success ");
            if (AppPrefs.getInstance().getUserInfo().getVipStatus() != 1) {
                if (purchaseRequested) {
                    LogUtils.d("BillingManager", " verifyValidSignature ok11 ");
                    EventBus.getDefault().post(new PurchaseResultEvent(true, purchase));
                    PurchasePrefs.onPurchase(purchase);
                }
            }
        }
    }


    /**
     * none of the purchases are PurchaseState.PURCHASED
     */
    private boolean isNoneOwned(List<Purchase> list) {
        // An empty list returns true.
        for (Purchase purchase : list) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return false;
            }
        }
        return true;
    }


    /**
     * The results are fed into onPurchasesUpdated as if the client had pushed them, so they go
     * through the same acknowledge and notify path.
     */
    public void queryPurchases() {
        LogUtils.d("BillingManager", "queryPurchases start");
        executeWhenConnected(this::fetchSubscriptionPurchases);
    }

    /**
     * Reads cached subscription purchases synchronously; when subscriptions are supported, a
     * second SUBS query result is appended to the first list, and any exception while appending is
     * printed and ignored.
     */
    private void fetchSubscriptionPurchases() {
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);

        if (isSubscriptionSupported()) {
            Purchase.PurchasesResult resultSubs = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
            if (resultSubs.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                try {
                    result.getPurchasesList().addAll(resultSubs.getPurchasesList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        handleSubscriptionResult(result);
    }


    /**
     * Start Billing flow for purchase  subscription.
     */
    public void launchPurchaseFlow(Activity activity, SkuDetails product, String oldSkuId) {
        // Set before connecting, so the purchase that comes back through onPurchasesUpdated is
        // treated as requested.
        purchaseRequested = true;
        LogUtils.i("BillingManager", " initiatePurchaseFlow ");
        executeWhenConnected(() -> startBillingFlow(product, activity));
    }

    private void startBillingFlow(SkuDetails product, Activity activity) {
        // The stored user id is attached as the account id in the flow parameters.
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSkuDetails(product)
                .setObfuscatedAccountId("" + AppPrefs.getInstance().getUserInfo().getUserId())
                .build();

        billingClient.launchBillingFlow(activity, params);
    }

    public void querySkuDetails(String skuType, List<String> skuList, SkuDetailsResponseListener listener) {
        LogUtils.i("BillingManager", "querySkuDetailsAsync");
        executeWhenConnected(() -> doQuerySkuDetails(skuList, skuType, listener));
    }

    /**
     * The inner listener only forwards the result, so the caller's listener must not be null.
     */
    private void doQuerySkuDetails(List skuList, String skuType, SkuDetailsResponseListener listener) {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(skuType);
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                listener.onSkuDetailsResponse(billingResult, skuDetailsList);
            }
        });
    }


    /**
     * True only when the client reports OK for the subscriptions feature.
     */
    public boolean isSubscriptionSupported() {
        return billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * A non-OK query result is dropped without notifying the listener or posting any event.
     */
    private void handleSubscriptionResult(Purchase.PurchasesResult result) {
        if (billingClient != null) {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), result.getPurchasesList());
                return;
            }
        }
    }

    public void startServiceConnection(final Runnable onConnected) {
        LogUtils.d("BillingManager", "startServiceConnection");
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult responseCode) {
                // On OK the flag is set and onConnected runs; on any other code the listener is
                // notified and onConnected never runs. In both cases the code is stored in
                // responseCode.
                if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtils.d("BillingManager", "onBillingSetupFinished");
                    connected = true;
                    if (onConnected != null) {
                        onConnected.run();
                    }
                } else {
                    if (listener != null) {
                        listener.onConnectionChanged();
                    }
                    LogUtils.d("BillingManager", "onBillingSetupFinished222 " + responseCode.getResponseCode());
                }
                BillingManager.this.responseCode = responseCode.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect only clears the flag; the next executeWhenConnected call
                // reconnects.
                connected = false;
                LogUtils.d("BillingManager", "onBillingServiceDisconnected");
            }
        });
    }

    /**
     * A command issued while disconnected runs only if the new setup succeeds, otherwise it is
     * dropped. For example, querySkuDetails while disconnected starts a connection and runs the
     * query inside onBillingSetupFinished.
     */
    private void executeWhenConnected(Runnable command) {
        if (connected) {
            command.run();
        } else {
            startServiceConnection(command);
        }
    }

    /**
     * Verifies signature
     *
     * @param signedData The signed JSON string (signed, not encrypted)
     * @param signature  The signature for the data, signed with the private key
     */
    private boolean verifySignature(String signedData, String signature) {
        // A key containing the marker text throws instead of returning false, so the exception
        // reaches whichever callback is checking the purchase.
        if (publicKey.contains("CONSTRUCT_YOUR")) {
            throw new RuntimeException("Please update your app's public key at: " + "PUBLIC_KEY");
        }
        try {
            return SignatureVerifier.verifyPurchase(publicKey, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    public boolean isConnected() {
        return connected;
    }


    /**
     * Registered through handleQueryResult; onConnectionChanged fires after setup whether it
     * succeeded or failed.
     */
    public interface PurchaseListener {
        void onPurchaseAcknowledged(Purchase purchase);

        void onConnectionChanged();
    }



}
