/*
 * Joins the audio room and tracks its streams through helper callbacks, and later tears the whole
 * session down. startStream installs the callback before logging in, so stream add and remove
 * events that follow the login update the static streamIds list. stopAll stops the given streams,
 * logs out and stops sound-level monitoring. It then saves the current room to the float room
 * store before clearing the room manager and the IM cache.
 */
package com.quabeno.live.ui.audio.stream;

import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.bean.RoomInfo;
import com.quabeno.live.ui.audio.floatview.FloatRoomManager;
import com.quabeno.live.ui.audio.floatview.FloatRoomStore;
import com.quabeno.live.zego.helper.ZGBaseHelper;
import com.quabeno.live.zego.log.AppLogger;
import com.cloud.im.cache.ImCacheManager;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;

/**
 * 语音直播流管理
 */
public class AudioStreamManager {
    /**
     * Shared static list of stream ids in the room, changed only by the callbacks set in
     * startStream. Adding the same id twice keeps two entries, and remove drops only the first
     * match.
     */
    public static ArrayList<String> streamIds = new ArrayList<>();


    public static void startStream(String userId, RoomInfo roomInfo) {



        //监听登录房间
        ZGBaseHelper.getInstance().setStreamCallback(new ZGBaseHelper.StreamCallback() {
            @Override
            public void onLoginResult(int i) {
                // Result code 12 is logged as a full room; every other code is logged as a failed
                // login.
                if (12 == i) {
                    AppLogger.getInstance().info(ZGBaseHelper.class, "房间已满人," + i);
                } else {
                    AppLogger.getInstance().info(ZGBaseHelper.class, "登录房间失败," + i);
                }
            }


            //开启视频 通话失败
            @Override
            public void onVideoTalkFailed(int code) {
                AppLogger.getInstance().info(ZGBaseHelper.class, "开启视频通话失败," + code);
            }

            @Override
            public void onStreamAdded(ZegoStreamInfo zegoStreamInfo) {
                streamIds.add(zegoStreamInfo.streamID);
            }

            @Override
            public void onStreamRemoved(ZegoStreamInfo zegoStreamInfo) {
                streamIds.remove(zegoStreamInfo.streamID);
            }
        });
        // The room id is the room owner's user id taken from roomInfo.
        ZGBaseHelper.getInstance().loginRoom(String.valueOf(userId), String.valueOf(roomInfo.getUserId()));

        String streamId = "";

        // When the logged-in user's id equals the floating room's id, the user owns the room, and
        // that id also becomes streamId. Otherwise streamId stays empty and the second login is
        // skipped.
        if (AppPrefs.getInstance().getUserInfo().getUserId() == FloatRoomManager.getInstance().getRoomId()) {
            //此用户自己也开启流
            streamId = String.valueOf(FloatRoomManager.getInstance().getRoomId());
        }

        if (!streamId.isEmpty()) {
            ZGBaseHelper.getInstance().loginRoom(String.valueOf(userId), streamId);
        }
    }


    public static void stopAll(ArrayList<String> streamIds) {

        ZGBaseHelper.getInstance().stopStreams(streamIds);
        ZGBaseHelper.getInstance().logoutRoom();
        ZegoSoundLevelMonitor.getInstance().stop();
        // The current room must be read and stored before clear() runs on the room manager.
        FloatRoomStore.getInstance().setRoomIds(FloatRoomManager.getInstance().getCurrentRoom());
        FloatRoomManager.getInstance().clear();
        ImCacheManager.getInstance().clearCache();

    }
}
