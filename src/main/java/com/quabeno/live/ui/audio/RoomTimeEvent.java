/*
 * EventBus payload with the room's remaining time in milliseconds, posted after a time extension
 * succeeds.
 */
package com.quabeno.live.ui.audio;

public class RoomTimeEvent {

    private long remainingTime;

    public RoomTimeEvent(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public long getRemainingTime() {
        return remainingTime;
    }
}
