/*
 * EventBus message posted by BillingManager after a purchase is consumed and verified; its fields
 * are set only in the constructor.
 */
package com.quabeno.live.ui.pay;

import com.android.billingclient.api.Purchase;

public class PurchaseEvent {

    private boolean success;
    private Purchase purchase;

    public PurchaseEvent(boolean success, Purchase purchase) {
        this.success = success;
        this.purchase = purchase;
    }

    public Purchase getPurchase() {
        return purchase;
    }

}
