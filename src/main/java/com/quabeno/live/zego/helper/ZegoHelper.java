/*
 * Keeps one shared instance whose switch fields are the only record of what the camera, microphone
 * and speaker should be. Each setter writes its field and then re-sends all three through
 * applySettings. Readiness is set from outside with setSdkReady, and applySettings has to be
 * called again after it turns true, because switches stored earlier are not pushed on their own.
 */
package com.quabeno.live.zego.helper;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * The app's media settings over the ZEGO SDK: the mode and state set at start-up, whether the SDK
 * is ready, and the camera, microphone and speaker switches. A switch set before the SDK is ready
 * is kept and applied by {@link #applySettings()} once init succeeds.
 */
public class ZegoHelper {

    private static final ZegoHelper INSTANCE = new ZegoHelper();

    private int mode;
    private int state;
    private boolean sdkReady;
    /**
     * All three switches start on, so applySettings before any setter enables camera, microphone
     * and speaker.
     */
    private boolean cameraEnabled = true;
    private boolean micEnabled = true;
    private boolean speakerEnabled = true;
    private int streamState;
    private String streamId;

    public static ZegoHelper getInstance() {
        return INSTANCE;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSdkReady(boolean sdkReady) {
        this.sdkReady = sdkReady;
    }

    public boolean isSdkReady() {
        return sdkReady;
    }

    /** Applies the camera, microphone and speaker switches to the SDK. */
    public void applySettings() {
        // Before init the values are only stored and nothing reaches the room, so a later
        // applySettings call is what makes them take effect.
        if (!sdkReady) {
            return;
        }
        ZegoLiveRoom room = ZGBaseHelper.getInstance().getLiveRoom();
        // All three switches are pushed together, so changing one re-sends the other two as well.
        room.enableCamera(cameraEnabled);
        room.enableMic(micEnabled);
        room.enableSpeaker(speakerEnabled);
    }

    public void setCameraEnabled(boolean enabled) {
        cameraEnabled = enabled;
        applySettings();
    }

    public void setMicEnabled(boolean enabled) {
        micEnabled = enabled;
        applySettings();
    }

    public void setSpeakerEnabled(boolean enabled) {
        speakerEnabled = enabled;
        applySettings();
    }

    /** The in-call mute button: the microphone on or off. */
    public void setMicOn(boolean on) {
        // Takes the same path as setMicEnabled: it stores the value and then re-applies every
        // switch.
        setMicEnabled(on);
    }

    /** The state of the stream being played (1 playing) and its id. */
    public void setStreamState(int streamState, String streamId) {
        // Both values are only stored here.
        this.streamState = streamState;
        this.streamId = streamId;
    }
}
