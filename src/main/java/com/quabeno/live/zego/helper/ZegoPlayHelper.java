/*
 * Forwards play calls for a remote stream to the room that ZGBaseHelper holds, looking it up anew
 * on every call. The same stream id is passed to playStream and later to stopStream.
 */
package com.quabeno.live.zego.helper;

import android.view.TextureView;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;

/**
 * Playing the other side's stream in a video call, over the room of {@link ZGBaseHelper}.
 */
public class ZegoPlayHelper {

    private static final ZegoPlayHelper INSTANCE = new ZegoPlayHelper();

    public static ZegoPlayHelper getInstance() {
        return INSTANCE;
    }

    private ZegoLiveRoom room() {
        return ZGBaseHelper.getInstance().getLiveRoom();
    }

    public void setPlayerCallback(IZegoLivePlayerCallback callback) {
        room().setZegoLivePlayerCallback(callback);
    }

    /** False when playing could not start (not logged in to a room). */
    public boolean playStream(String streamId, TextureView view) {
        // The voice call passes a null view here, as it has no video to show.
        return room().startPlayingStream(streamId, view);
    }

    public void stopStream(String streamId) {
        room().stopPlayingStream(streamId);
    }
}
