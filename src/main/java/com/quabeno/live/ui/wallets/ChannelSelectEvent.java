/*
 * Carries the list position of a chosen payment channel for EventBus subscribers.
 */
package com.quabeno.live.ui.wallets;

public class ChannelSelectEvent {

    private int index;

    public ChannelSelectEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
