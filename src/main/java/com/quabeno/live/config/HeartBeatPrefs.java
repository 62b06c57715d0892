/*
 * Keeps one BeckoningStartResponse as Gson JSON in its own preferences file, separate from the
 * device file the other classes share. markHeartBeatSent reads the stored value, sets its show
 * flag and writes it back.
 */
package com.quabeno.live.config;

import com.quabeno.live.network.bean.BeckoningStartResponse;
import com.google.gson.Gson;

public class HeartBeatPrefs extends PrefsBase {

    private final static HeartBeatPrefs instance =
            new HeartBeatPrefs("com.quabeno.live.HEART_BEAT_PREF_HELPER");

    private HeartBeatPrefs(String name) {
        super(name);
    }

    public static HeartBeatPrefs getInstance() {
        return instance;
    }

    public BeckoningStartResponse getHeartBeat() {
        // An empty or missing string parses to null.
        return new Gson().fromJson(getString("heart_beat",
                ""), BeckoningStartResponse.class);
    }

    public void setHeartBeat(BeckoningStartResponse heart) {
        if (heart != null) {
            putString("heart_beat", new Gson().toJson(heart));
        } else {
            // Clearing writes an empty string instead of removing the key, so getHeartBeat then
            // returns null.
            putString("heart_beat", "");
        }
    }

    /**
     * Marks the stored heart beat as shown
     */
    public void markHeartBeatSent() {
        BeckoningStartResponse heartBeat = getHeartBeat();
        // If nothing is stored, there is nothing to mark and no write happens.
        if (heartBeat != null) {
            heartBeat.setShow(true);
            setHeartBeat(heartBeat);
        }
    }
}
