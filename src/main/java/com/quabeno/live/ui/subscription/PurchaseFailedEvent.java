/*
 * Carries no data; posting it on EventBus only signals that a purchase flow was cancelled or
 * failed.
 */
package com.quabeno.live.ui.subscription;

public class PurchaseFailedEvent {

    public PurchaseFailedEvent() {

    }
}
