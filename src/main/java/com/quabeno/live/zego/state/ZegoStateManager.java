/*
 * Reacts to the app lifecycle for the ZEGO room. isActive combines readiness from ZegoHelper with
 * room membership from ZGBaseHelper, onAppBackground turns the camera off directly on the room,
 * and onAppForeground re-applies the stored switches.
 */
package com.quabeno.live.zego.state;

import com.quabeno.live.zego.helper.ZGBaseHelper;
import com.quabeno.live.zego.helper.ZegoHelper;

/**
 * Follows the app between foreground and background while a ZEGO room is in use: the camera is
 * turned off when the app goes to the background and back to its setting when it returns.
 */
public class ZegoStateManager {

    private static final ZegoStateManager INSTANCE = new ZegoStateManager();

    public static ZegoStateManager getInstance() {
        return INSTANCE;
    }

    /** True while the SDK is ready and logged in to a room. */
    public boolean isActive() {
        return ZegoHelper.getInstance().isSdkReady() && ZGBaseHelper.getInstance().isInRoom();
    }

    public void onAppBackground() {
        // This goes around ZegoHelper, so the stored camera switch stays unchanged and
        // onAppForeground can restore it.
        ZGBaseHelper.getInstance().getLiveRoom().enableCamera(false);
    }

    public void onAppForeground() {
        // Does nothing while the SDK is not ready, since applySettings returns early then.
        ZegoHelper.getInstance().applySettings();
    }
}
