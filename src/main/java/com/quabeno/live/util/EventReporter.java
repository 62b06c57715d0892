/*
 * Builds analytics events for the user stored in AppPrefs and posts them as JSON through
 * ApiClient's sendEvent call. Each public report method fills one event with name, sender id,
 * current time in milliseconds and device id, wraps it in a one-element list and hands it to
 * sendEvents. sendEvents attaches a shared envelope of device, app, network, locale and account
 * fields, serializes it with Gson and sends the request on the io scheduler. The single instance
 * comes from a lazily loaded holder class, and the reporter keeps no state between calls.
 */
package com.quabeno.live.util;

import android.os.Build;

import com.appsflyer.AppsFlyerLib;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.event.EventModel;
import com.quabeno.live.network.bean.event.EventModelCommon;
import com.quabeno.live.network.bean.event.EventModelEvent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EventReporter {
    private EventReporter(){

    }

    /**
     * The JVM loads the holder class on the first call and initializes its static field once, so
     * the instance is created lazily without explicit locking.
     */
    public static EventReporter getInstance() {
        return EventReporterHolder.instance;
    }

    private static class EventReporterHolder {
        private static final EventReporter instance = new EventReporter();
    }

    /**
     * Reports a generic event; eventInfo is attached only when it has at least one entry, so null
     * and empty maps both leave the field unset.
     */
    public void reportEvent(String eventName, String eventType, Map<String, Object> eventInfo) {
        ArrayList<EventModelEvent> events = new ArrayList<>();
        EventModelEvent event = new EventModelEvent();
        event.setEventName(eventName);
        event.setEventType(eventType);
        event.setEventTime(String.valueOf(System.currentTimeMillis()));
        event.setFromUid(String.valueOf(AppPrefs.getInstance().getUserInfo().getId()));
        event.setSessionId(DisplayUtils.getDeviceId(SocialApplication.getInstance()));
        if(eventInfo != null && eventInfo.size() > 0) {
            event.setEventInfo(eventInfo);
        }
        events.add(event);
        sendEvents(events);
    }

    /**
     * Reports a click on another user's item, turning the numeric source code into an entry label;
     * for example type 1007 becomes like_me_outter, while any code not listed, such as 1002, stays
     * other.
     */
    public void reportClick(String eventType, String eventName, int type, long uid) {
        String entry = "other";
        switch (type) {
            case 1000:
                entry = "hot_list";
                break;
            case 1001:
                entry = "nearby";
                break;
            case 1006:
                entry = "like_list";
                break;
            case 1007:
                entry = "like_me_outter";
                break;
            case 1008:
                entry = "like_me_inner";
                break;
            case 1009:
                entry = "hot_full";
                break;
            case 1010:
                entry = "view_me_list";
                break;
            case 1011:
                entry = "profile";
                break;
            case 1012:
                entry = "rank";
                break;
            case 1013:
                entry = "chat";
                break;
            case 1014:
                entry = "chat_list";
                break;
            case 1015:
                entry = "chat_top";
                break;
            case 1005:
                entry = "jumpLink";
                break;
        }
        ArrayList<EventModelEvent> events = new ArrayList<>();
        EventModelEvent event = new EventModelEvent();
        event.setEventName(eventName);
        event.setFromUid(String.valueOf(AppPrefs.getInstance().getUserInfo().getId()));
        event.setEventTime(String.valueOf(System.currentTimeMillis()));
        event.setSessionId(DisplayUtils.getDeviceId(SocialApplication.getInstance()));
        event.setEventType(eventType);
        event.setToUid(String.valueOf(uid));
        event.setEntry(entry);
        events.add(event);
        sendEvents(events);
    }

    /**
     * Reports a page view with only name, sender, time and session id; no type or target is set.
     */
    public void reportPage(String eventName) {
        ArrayList<EventModelEvent> events = new ArrayList<>();
        EventModelEvent event = new EventModelEvent();
        event.setEventName(eventName);
        event.setFromUid(String.valueOf(AppPrefs.getInstance().getUserInfo().getId()));
        event.setEventTime(String.valueOf(System.currentTimeMillis()));
        event.setSessionId(DisplayUtils.getDeviceId(SocialApplication.getInstance()));
        events.add(event);
        sendEvents(events);
    }

    /**
     * Sends one batch; the common block is rebuilt on every call, so changes to user, network or
     * locale show up in the next event.
     */
    private void sendEvents(ArrayList<EventModelEvent> events) {
        EventModel eventModel = new EventModel();

        EventModelCommon common = new EventModelCommon();
        common.setPkg("com.quabeno.live");
        common.setSysVersion(android.os.Build.MODEL);
        common.setAppVersion("1.0.2.3");
        common.setDid(DisplayUtils.getDeviceId(SocialApplication.getInstance()));
        common.setChannel("Google");
        common.setNetwork(ApiClient.getNetworkType());
        common.setLocale(Locale.getDefault().getLanguage());
        common.setMcc(LocationUtils.getSimCountry(SocialApplication.getInstance()));
        common.setUid(String.valueOf(AppPrefs.getInstance().getUserInfo().getId()));
        common.setCountry(AppPrefs.getInstance().getUserInfo().getCountry());
        common.setAfid(AppsFlyerLib.getInstance().getAppsFlyerUID(SocialApplication.getInstance()));
        common.setTimezone(TimeZone.getDefault().getID());
        common.setIdfa("");
        eventModel.setCommon(common);

        eventModel.setEvents(events);

        Gson gson = new Gson();
        String eventString = gson.toJson(eventModel);
        LogUtils.log(EventReporter.class.getSimpleName(), "event: " + eventString);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), eventString);
        // The request runs on the io scheduler and its result is delivered on the main thread;
        // this method returns at once without waiting.
        ApiClient
                .getClient()
                .getService()
                .sendEvent(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EventReporter::onResponse, EventReporter::onError);
    }

    /**
     * Responses are ignored.
     */
    private static void onResponse(BaseResponse response) throws Exception {
    }

    /**
     * Errors are dropped here; supplying this handler keeps RxJava from routing the error to its
     * global handler, and the event is not sent again.
     */
    private static void onError(Throwable throwable) throws Exception {
    }
}
