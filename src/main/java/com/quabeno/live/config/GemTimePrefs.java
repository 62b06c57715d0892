/*
 * Stores four long values about gems in the device preferences file. Each getter supplies its own
 * default until a value has been saved.
 */
package com.quabeno.live.config;

public class GemTimePrefs extends PrefsBase {

    private final static GemTimePrefs instance =
            new GemTimePrefs("com.quabeno.live.DEVICE_PREF_HELPER");

    private GemTimePrefs(String name) {
        super(name);
    }

    public static GemTimePrefs getInstance() {
        return instance;
    }

    // gems limited time
    public void setGemsLimitedTime(long time) {
        putLong("gems_limited_time", time);
    }

    public long getGemsLimitedTime() {
        // The default 30 * 60 * 1000 = 1,800,000 is computed in int, which fits without overflow,
        // and is then widened to long.
        return getLong("gems_limited_time", 30 * 60 * 1000);
    }

    // gems gap time
    public void setGemsGapTime(long time) {
        putLong("gems_gap_time", time);
    }

    public long getGemsGapTime() {
        // The default 60 * 60 * 1000 = 3,600,000 is twice the limited-time default.
        return getLong("gems_gap_time", 60 * 60 * 1000);
    }

    // gems finish time
    public void setGemsFinishTime(long time) {
        putLong("gems_finish_time", time);
    }

    public long getGemsFinishTime() {
        // Returns -1 until a finish time has been stored.
        return getLong("gems_finish_time", -1);
    }

    // gems in statistics time
    public void setGemsInStatisticsTime(long time) {
        putLong("gems_in_statistics_time", time);
    }

    public long getGemsInStatisticsTime() {
        // Returns -1 until a statistics time has been stored.
        return getLong("gems_in_statistics_time", -1);
    }

}
