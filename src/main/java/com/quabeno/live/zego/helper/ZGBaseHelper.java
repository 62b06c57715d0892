/*
 * Wraps the one ZegoLiveRoom of an eagerly created singleton. setSdkContext hands the SDK its
 * paths and application, and initSdk's completion moves state out of WaitInitState. The SDK has a
 * single room-callback slot, so each setRoomCallback or setStreamCallback call replaces the
 * previous one. The voice-room overloads install a StreamEvents that routes stream changes through
 * onStream, which plays or stops each stream and then informs whichever of roomCallback and
 * streamCallback are set. Login and publish failures reach those two fields directly, whatever SDK
 * callback is installed.
 */
package com.quabeno.live.zego.helper;

import android.app.Application;
import android.text.TextUtils;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.List;

/**
 * Owns the process's one ZegoLiveRoom: SDK context and init, room login/logout, publishing and the
 * streams of the room. Room events reach either the screen's own IZegoRoomCallback or, for the
 * voice room, a {@link RoomCallback}/{@link StreamCallback} (streams added 2001, removed 2002).
 */
public class ZGBaseHelper {

    public enum ZGBaseState {
        WaitInitState,
        InitSuccessState,
        InitFailureState
    }

    /** Events of the voice room the audio screen is in. */
    public interface RoomCallback {
        void onLoginFailed(int errorCode);

        void onPublishFailed(int errorCode);

        void onStreamAdded(ZegoStreamInfo streamInfo);

        void onStreamRemoved(ZegoStreamInfo streamInfo);
    }

    /** Events of the voice room kept playing behind the float view. */
    public interface StreamCallback {
        void onLoginResult(int errorCode);

        void onVideoTalkFailed(int errorCode);

        void onStreamAdded(ZegoStreamInfo streamInfo);

        void onStreamRemoved(ZegoStreamInfo streamInfo);
    }

    /**
     * Update type for added streams; onStream treats every other type as a removal.
     */
    private static final int STREAM_ADDED = 2001;
    /**
     * Role passed by the voice-room login.
     */
    private static final int ROLE_AUDIENCE = 2;

    private static final ZGBaseHelper INSTANCE = new ZGBaseHelper();

    /**
     * Created with the helper, so every caller of getLiveRoom shares this instance.
     */
    private final ZegoLiveRoom liveRoom = new ZegoLiveRoom();
    /**
     * Only initSdk's completion changes this, to success on code 0 or failure otherwise; nothing
     * sets it back to WaitInitState.
     */
    private ZGBaseState state = ZGBaseState.WaitInitState;
    /**
     * Cleared by logoutRoom, a failed voice-room login, a kick-out or a disconnect.
     */
    private String roomId;
    private RoomCallback roomCallback;
    private StreamCallback streamCallback;

    public static ZGBaseHelper getInstance() {
        return INSTANCE;
    }

    public ZegoLiveRoom getLiveRoom() {
        return liveRoom;
    }

    public ZGBaseState getState() {
        return state;
    }

    /** True while logged in to a room. */
    public boolean isInRoom() {
        // roomId is set as soon as the SDK accepts a login request, so this is also true while
        // that login is still pending.
        return roomId != null;
    }

    public void setSdkContext(String logPath, String subLogFolder, String filesPath, String soFullPath,
                              long logFileSize, Application app) {
        // The anonymous SDKContextEx returns the captured arguments each time the SDK asks for
        // them.
        ZegoLiveRoom.setSDKContext(new ZegoLiveRoom.SDKContextEx() {
            @Override
            public long getLogFileSize() {
                return logFileSize;
            }

            @Override
            public String getSubLogFolder() {
                return subLogFolder;
            }

            @Override
            public String getSoFullPath() {
                return soFullPath;
            }

            @Override
            public String getLogPath() {
                return logPath;
            }

            @Override
            public Application getAppContext() {
                return app;
            }
        });
    }

    /** Initialises the SDK; the callback gets 0 on success. */
    public void initSdk(Application app, long appId, byte[] appSign, boolean testEnv,
                        IZegoInitSDKCompletionCallback callback) {
        ZegoLiveRoom.setTestEnv(testEnv);
        liveRoom.initSDK(appId, appSign, errorCode -> {
            // State is updated before the caller's callback runs, so the callback can read
            // getState and see the outcome.
            state = errorCode == 0 ? ZGBaseState.InitSuccessState : ZGBaseState.InitFailureState;
            callback.onInitSDK(errorCode);
        });
    }

    public void setRoomCallback(IZegoRoomCallback callback) {
        // Replaces any StreamEvents installed by the other overloads, after which stream updates
        // no longer reach roomCallback or streamCallback.
        liveRoom.setZegoRoomCallback(callback);
    }

    public void setRoomCallback(RoomCallback callback) {
        roomCallback = callback;
        // Each call installs a fresh StreamEvents. Because it reads both callback fields, setting
        // one voice-room callback keeps the other receiving events.
        liveRoom.setZegoRoomCallback(new StreamEvents());
    }

    public void setStreamCallback(StreamCallback callback) {
        streamCallback = callback;
        liveRoom.setZegoRoomCallback(new StreamEvents());
    }

    /** Logs in to a room with the screen's own completion callback. */
    public void loginRoom(String roomId, int role, IZegoLoginCompletionCallback callback) {
        // roomId changes only when the SDK accepts the request; the login's outcome goes only to
        // the given callback.
        if (liveRoom.loginRoom(roomId, role, callback)) {
            this.roomId = roomId;
        }
    }

    /**
     * Logs in to the voice room as userId (kept when empty) and reports the room's streams to the
     * room and stream callbacks.
     */
    public void loginRoom(String roomId, String userId) {
        if (!TextUtils.isEmpty(userId)) {
            // The same value serves as both user id and user name.
            ZegoLiveRoom.setUser(userId, userId);
        }
        // On success, each stream already in the room goes through onStream as an addition, which
        // also starts playing it.
        boolean started = liveRoom.loginRoom(roomId, ROLE_AUDIENCE, (errorCode, streams) -> {
            if (errorCode != 0) {
                // Clears the roomId that was set when the request was accepted.
                this.roomId = null;
                onLoginFailed(errorCode);
                return;
            }
            for (ZegoStreamInfo stream : streams) {
                onStream(STREAM_ADDED, stream);
            }
        });
        if (started) {
            this.roomId = roomId;
        } else {
            // A request the SDK refuses is reported as code -1, through the same path as a failed
            // completion.
            onLoginFailed(-1);
        }
    }

    public void logoutRoom() {
        liveRoom.logoutRoom();
        roomId = null;
    }

    public void startPublishing(String streamId) {
        // A refused start reaches both voice-room callbacks as -1.
        if (!liveRoom.startPublishing(streamId, "", 0)) {
            if (roomCallback != null) {
                roomCallback.onPublishFailed(-1);
            }
            if (streamCallback != null) {
                streamCallback.onVideoTalkFailed(-1);
            }
        }
    }

    public void stopPublishing() {
        liveRoom.stopPublishing();
    }

    public void stopStreams(List<String> streamIds) {
        for (String streamId : streamIds) {
            liveRoom.stopPlayingStream(streamId);
        }
    }

    public void enableMic(boolean enabled) {
        liveRoom.enableMic(enabled);
    }

    public void enableSpeaker(boolean enabled) {
        liveRoom.enableSpeaker(enabled);
    }

    /**
     * Sends a login failure to whichever voice-room callbacks are set; both may receive it.
     */
    private void onLoginFailed(int errorCode) {
        if (roomCallback != null) {
            roomCallback.onLoginFailed(errorCode);
        }
        if (streamCallback != null) {
            streamCallback.onLoginResult(errorCode);
        }
    }

    /** A voice-room stream comes or goes: it is played or stopped and reported. */
    private void onStream(int type, ZegoStreamInfo stream) {
        if (type == STREAM_ADDED) {
            // Passes no view, so the stream is played without rendering anything on screen.
            liveRoom.startPlayingStream(stream.streamID, null);
        } else {
            // Every type other than STREAM_ADDED stops the stream, so unknown types are handled as
            // removals.
            liveRoom.stopPlayingStream(stream.streamID);
        }
        // Callbacks run after the play or stop call has been issued.
        if (roomCallback != null) {
            if (type == STREAM_ADDED) {
                roomCallback.onStreamAdded(stream);
            } else {
                roomCallback.onStreamRemoved(stream);
            }
        }
        if (streamCallback != null) {
            if (type == STREAM_ADDED) {
                streamCallback.onStreamAdded(stream);
            } else {
                streamCallback.onStreamRemoved(stream);
            }
        }
    }

    /** Passes the room's stream updates on to the voice-room callbacks. */
    private class StreamEvents implements IZegoRoomCallback {
        @Override
        public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID) {
            // Each stream in a batch is handled on its own, in list order.
            for (ZegoStreamInfo stream : streamList) {
                onStream(type, stream);
            }
        }

        @Override
        public void onKickOut(int reason, String roomID, String customReason) {
            // A kick-out or disconnect ends room membership, so isInRoom turns false; neither
            // event is passed to the voice-room callbacks.
            roomId = null;
        }

        @Override
        public void onDisconnect(int errorCode, String roomID) {
            roomId = null;
        }

        /**
         * Reconnects, temporary breaks, extra-info updates and custom commands are ignored.
         */
        @Override
        public void onReconnect(int errorCode, String roomID) {
        }

        @Override
        public void onTempBroken(int errorCode, String roomID) {
        }

        @Override
        public void onStreamExtraInfoUpdated(ZegoStreamInfo[] streamList, String roomID) {
        }

        @Override
        public void onRecvCustomCommand(String userID, String userName, String content, String roomID) {
        }
    }
}
