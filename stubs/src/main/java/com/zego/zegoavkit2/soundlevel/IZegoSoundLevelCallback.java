package com.zego.zegoavkit2.soundlevel;

/**
 * Stand-in for ZEGO's IZegoSoundLevelCallback (not served by any registry): sound levels of the
 * played streams and of the local capture. The stand-in has no audio, so it reports none.
 */
public interface IZegoSoundLevelCallback {
    void onSoundLevelUpdate(ZegoSoundLevelInfo[] soundLevels);

    void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo soundLevel);
}
