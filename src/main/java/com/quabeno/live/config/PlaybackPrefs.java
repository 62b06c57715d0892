/*
 * Stores a loop type and a volume as ints in the shared device preferences file, each getter
 * falling back to a fixed default when nothing has been saved.
 */
package com.quabeno.live.config;

public class PlaybackPrefs extends PrefsBase {

    private final static PlaybackPrefs instance =
            new PlaybackPrefs("com.quabeno.live.DEVICE_PREF_HELPER");

    private PlaybackPrefs(String name) {
        super(name);
    }

    public static PlaybackPrefs getInstance() {
        return instance;
    }

    public int getLoopType() {
        return getInt("KEY_LOOP_TYPE", 10000);
    }

    public void setLoopType(int loopType) {
        putInt("KEY_LOOP_TYPE", loopType);
    }

    public void setVolume(int volume) {
        putInt("key_volume", volume);
    }

    public int getVolume() {
        // setVolume stores any int as given, and no clamping to a range happens here.
        return getInt("key_volume", 50);
    }
}
