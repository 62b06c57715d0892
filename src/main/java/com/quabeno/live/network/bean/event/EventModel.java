/*
 * Bundles one shared EventModelCommon block with a list of EventModelEvent entries into a single
 * payload. It has setters only, so from code its contents are read back only through toString.
 */
package com.quabeno.live.network.bean.event;

import java.io.Serializable;
import java.util.ArrayList;

public class EventModel implements Serializable {
    private EventModelCommon common;
    private ArrayList<EventModelEvent> events;

    public void setCommon(EventModelCommon common) {
        this.common = common;
    }

    public void setEvents(ArrayList<EventModelEvent> events) {
        this.events = events;
    }

    @Override
    public String toString() {
        return "EventModel{" +
                "common=" + common +
                ", events=" + events +
                '}';
    }
}
