package com.zego.zegoavkit2.soundlevel;

/**
 * Stand-in for ZEGO's ZegoSoundLevelInfo (not served by any registry): the sound level of a stream.
 */
public class ZegoSoundLevelInfo {
    public String streamID = "";
    public float soundLevel;
}
