/*
 * EventBus message pairing a success flag with the purchase; failure events from BillingManager
 * carry a null purchase.
 */
package com.quabeno.live.ui.subscription;

import com.android.billingclient.api.Purchase;

public class PurchaseResultEvent {
    private boolean success;
    private Purchase purchase;

    public PurchaseResultEvent(boolean success, Purchase purchase) {
        this.success = success;
        this.purchase = purchase;
    }


    public boolean isSuccess() {
        return success;
    }

    public Purchase getPurchase() {
        return purchase;
    }
}
