package com.zego.zegoliveroom;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.IZegoUpdatePublishTargetCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.HashMap;

/**
 * Stand-in for the ZEGO LiveRoom SDK (not served by any registry): no engine, no media, no server.
 * It answers, on the main thread, as a working SDK would for the calling user alone: initSDK
 * succeeds; loginRoom succeeds with no other streams in the room; startPublishing (once logged in)
 * reports the stream published, and startPlayingStream (once logged in) reports the stream
 * playing. Views, mic, speaker and camera switches are accepted and do nothing. Calls made before
 * initSDK, or publish/play before loginRoom, return false with no callback.
 */
public final class ZegoLiveRoom {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private String roomID;
    private IZegoLivePublisherCallback publisherCallback;
    private IZegoLivePlayerCallback playerCallback;

    public interface SDKContext {
        String getSoFullPath();

        String getLogPath();

        Application getAppContext();
    }

    public interface SDKContextEx extends SDKContext {
        long getLogFileSize();

        String getSubLogFolder();
    }

    public static boolean setSDKContext(SDKContext context) {
        return true;
    }

    public static boolean setUser(String userID, String userName) {
        return true;
    }

    public static void setTestEnv(boolean testEnv) {
    }

    public boolean initSDK(long appID, byte[] appSignature, IZegoInitSDKCompletionCallback callback) {
        initialized = true;
        if (callback != null) {
            mainHandler.post(() -> callback.onInitSDK(0));
        }
        return true;
    }

    public boolean unInitSDK() {
        initialized = false;
        roomID = null;
        return true;
    }

    /**
     * The callback is not kept in this stub, so onKickOut, onDisconnect, onStreamUpdated and the
     * other room events never reach it, unlike the ZEGO SDK, which reports the room's events to
     * the callback set here.
     */
    public void setZegoRoomCallback(IZegoRoomCallback callback) {
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        playerCallback = callback;
    }

    public boolean loginRoom(String roomID, int role, IZegoLoginCompletionCallback callback) {
        if (!initialized || roomID == null) {
            return false;
        }
        this.roomID = roomID;
        if (callback != null) {
            mainHandler.post(() -> callback.onLoginCompletion(0, new ZegoStreamInfo[0]));
        }
        return true;
    }

    public boolean logoutRoom() {
        roomID = null;
        return true;
    }

    public boolean startPublishing(String streamID, String title, int flag) {
        if (roomID == null) {
            return false;
        }
        mainHandler.post(() -> {
            if (publisherCallback != null) {
                publisherCallback.onPublishStateUpdate(0, streamID, new HashMap<>());
            }
        });
        return true;
    }

    /** Stand-in: no relay target is pushed to; the target is reported added (once logged in). */
    public boolean addPublishTarget(String target, String streamID, IZegoUpdatePublishTargetCallback callback) {
        if (roomID == null) {
            return false;
        }
        if (callback != null) {
            mainHandler.post(() -> callback.onUpdatePublishTargetState(0, streamID));
        }
        return true;
    }

    public boolean stopPublishing() {
        return roomID != null;
    }

    public boolean startPlayingStream(String streamID, Object view) {
        if (roomID == null) {
            return false;
        }
        mainHandler.post(() -> {
            if (playerCallback != null) {
                playerCallback.onPlayStateUpdate(0, streamID);
            }
        });
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        return true;
    }

    public boolean updatePlayView(String streamID, Object view) {
        return true;
    }

    public boolean setPreviewView(Object view) {
        return true;
    }

    public boolean setPreviewViewMode(int mode) {
        return true;
    }

    public boolean startPreview() {
        return true;
    }

    public boolean stopPreview() {
        return true;
    }

    public boolean enableMic(boolean enable) {
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        return true;
    }

    public boolean enableCamera(boolean enable) {
        return true;
    }
}
