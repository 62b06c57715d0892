/*
 * Describes one reported event: its name, time, session, sender and receiver ids, type, entry
 * point and a free-form info map. Every field except the map is a string. It is filled through
 * setters and read back only through toString.
 */
package com.quabeno.live.network.bean.event;

import java.io.Serializable;
import java.util.Map;

public class EventModelEvent implements Serializable{
    public EventModelEvent(){}
    private String event_name;
    private String event_time;
    private String session_id;
    private String from_uid;
    private String event_type;
    private String entry;
    private String to_uid;
    /**
     * The values are typed Object, so the map can hold values of any type.
     */
    private Map<String , Object> event_info;

    public void setEventName(String event_name) {
        this.event_name = event_name;
    }

    public void setEventTime(String event_time) {
        this.event_time = event_time;
    }

    public void setSessionId(String session_id) {
        this.session_id = session_id;
    }

    public void setFromUid(String from_uid) {
        this.from_uid = from_uid;
    }

    public void setEventType(String event_type) {
        this.event_type = event_type;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public void setToUid(String to_uid) {
        this.to_uid = to_uid;
    }

    /**
     * The caller's map reference itself is stored, so later changes to that map also show up in
     * this event.
     */
    public void setEventInfo(Map<String, Object> event_info) {
        this.event_info = event_info;
    }

    @Override
    public String toString() {
        // event_info is left out of this text, and the label reads "EventModelEvents{".
        return "EventModelEvents{" +
                "event_name='" + event_name + '\'' +
                ", event_time='" + event_time + '\'' +
                ", session_id='" + session_id + '\'' +
                ", from_uid='" + from_uid + '\'' +
                ", event_type='" + event_type + '\'' +
                ", entry='" + entry + '\'' +
                ", to_uid='" + to_uid + '\'' +
                '}';
    }
}
