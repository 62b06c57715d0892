package com.zego.zegoavkit2.soundlevel;

/**
 * Stand-in for ZEGO's ZegoSoundLevelMonitor (not served by any registry): with no audio there are
 * no sound levels, so starting and stopping succeed and the callback is never called.
 */
public final class ZegoSoundLevelMonitor {
    private static final ZegoSoundLevelMonitor INSTANCE = new ZegoSoundLevelMonitor();

    private ZegoSoundLevelMonitor() {
    }

    public static ZegoSoundLevelMonitor getInstance() {
        return INSTANCE;
    }

    public void setCallback(IZegoSoundLevelCallback callback) {
    }

    public boolean setCycle(int ms) {
        return true;
    }

    public boolean start() {
        return true;
    }

    public boolean stop() {
        return true;
    }
}
