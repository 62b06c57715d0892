/*
 * Passes the publishing side's calls from a shared instance through to the ZEGO room of
 * ZGBaseHelper. A caller sets the preview view, registers the publisher callback, and then starts
 * publishing once a room login has succeeded.
 */
package com.quabeno.live.zego.helper;

import android.view.TextureView;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;

/**
 * Publishing of the user's own stream in a video call (its class also tags the call's log lines):
 * the preview view, the publisher callback and the start of publishing, over the room of
 * {@link ZGBaseHelper}.
 */
public class ZegoLogTag {

    private static final ZegoLogTag INSTANCE = new ZegoLogTag();

    public static ZegoLogTag getInstance() {
        return INSTANCE;
    }

    /**
     * The room is looked up on every call rather than cached, so each method uses whatever room
     * ZGBaseHelper holds at that moment.
     */
    private ZegoLiveRoom room() {
        return ZGBaseHelper.getInstance().getLiveRoom();
    }

    /** Shows the camera preview in view. */
    public void setPreviewView(TextureView view) {
        // The view is set before the preview starts so that the preview renders into it.
        room().setPreviewView(view);
        room().startPreview();
    }

    public void setPublisherCallback(IZegoLivePublisherCallback callback) {
        room().setZegoLivePublisherCallback(callback);
    }

    /** False when publishing could not start (not logged in to a room). */
    public boolean startPublish(String streamId, String title, int flag) {
        return room().startPublishing(streamId, title, flag);
    }
}
