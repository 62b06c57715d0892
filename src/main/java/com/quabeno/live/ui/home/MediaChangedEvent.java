/*
 * Immutable carrier of a feed row's list position and that row's user id, both fixed when the
 * event is built.
 */
package com.quabeno.live.ui.home;

/** Posted when a feed row's voice intro starts or stops playing, so the list redraws that row. */
public class MediaChangedEvent {
    private final int position;
    private final long userId;

    public MediaChangedEvent(int position, long userId) {
        this.position = position;
        this.userId = userId;
    }

    public int getPosition() {
        return position;
    }

    public long getUserId() {
        return userId;
    }
}
