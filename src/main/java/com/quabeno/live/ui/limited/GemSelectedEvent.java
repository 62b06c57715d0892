/*
 * Carries the amount and title of a chosen gem option; LimitedGemsDialog posts it on the default
 * EventBus.
 */
package com.quabeno.live.ui.limited;

public class GemSelectedEvent {
    private int amount;
    private String title;

    public GemSelectedEvent(int amount,String title) {
        this.amount = amount;
        this.title = title;
    }

    public int getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }
}
