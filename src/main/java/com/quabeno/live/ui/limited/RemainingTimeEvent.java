/*
 * Carries the countdown value LimitedGemsHelper posts on each tick, and zero once it expires.
 */
package com.quabeno.live.ui.limited;

public class RemainingTimeEvent {
    private long remainingTime;

    public RemainingTimeEvent(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

}
