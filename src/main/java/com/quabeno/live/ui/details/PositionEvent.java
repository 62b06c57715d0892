/*
 * Carries the page step that DetailsPhotosActivity posts over EventBus on each page change.
 */
package com.quabeno.live.ui.details;

public class PositionEvent {
    private int position;

    public PositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
