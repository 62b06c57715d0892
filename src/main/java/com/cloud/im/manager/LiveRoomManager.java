/*
 * Handles the voice-room channel: it joins a room's channel, sends texts and emojis to the room
 * and shows them locally at once, and sends invitations to single users. Every outgoing item is a
 * "live" frame carrying a LiveMsg built by create(), addressed by "room" or by "to". The current
 * roomId is the only channel state; refresh() uses it to join again. Emoji play state is stored
 * per seat in ImCacheManager, and one listener is told when a seat's emoji ends.
 */
package com.cloud.im.manager;

import com.cloud.im.MessageManager;
import com.cloud.im.cache.ImCacheManager;
import com.cloud.im.core.ImJson;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.live.AtUin;
import com.cloud.im.model.live.EmojiExt;
import com.cloud.im.model.live.RoomInviteData;
import com.cloud.im.model.live.SeatInviteData;
import com.cloud.im.model.live.LiveMsg;
import com.cloud.im.model.live.LiveRoomInfo;
import com.cloud.im.model.live.TextExt;
import com.cloud.im.util.IdGenerator;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice-room channel: joining a room, its texts and emojis (sent to the room's members and
 * shown here too), seat invitations and room shares to single users, and which seats play an
 * emoji now.
 */
public class LiveRoomManager {

    /** An emoji of a seat finished playing. */
    public interface EmojiFinishListener {
        /**
         * Receives the seat id given to finishEmoji.
         */
        void onEmojiFinished(int seatId);
    }

    private static final LiveRoomManager INSTANCE = new LiveRoomManager();

    /**
     * Current room; 0 or less means none, and refresh then sends nothing.
     */
    private long roomId;
    /**
     * A single listener; setting a new one replaces the old.
     */
    private EmojiFinishListener emojiFinishListener;

    public static LiveRoomManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the current room without sending a join frame and without telling MessageManager,
     * unlike joinRoom.
     */
    public void setRoomInfo(long roomId, long ownerId, int roomType) {
        this.roomId = roomId;
    }

    /** Joins the room's channel (as the current room). */
    public void joinRoom(long roomId, int roomType) {
        this.roomId = roomId;
        // MessageManager learns the room before the join frame goes out.
        MessageManager.getInstance().setCurrentRoomId(roomId);
        refresh();
    }

    /** Joins the current room's channel again (after a reconnect). */
    public void refresh() {
        // Skips the join when no room has been set.
        if (roomId <= 0) {
            return;
        }
        JsonObject frame = new JsonObject();
        frame.addProperty("t", "join");
        frame.addProperty("room", roomId);
        MessageManager.getInstance().sendFrame(frame);
    }

    /**
     * Sends a text to the room and shows it here at once.
     */
    public void sendText(long roomId, String text, List<AtUin> atUins) {
        LiveMsg msg = create(roomId, LiveMsg.MsgType.TEXT);
        msg.content = text;
        TextExt ext = new TextExt();
        // Copies the list, so later changes to the caller's list do not alter the message; null
        // becomes an empty list.
        ext.atUinList = atUins == null ? new ArrayList<>() : new ArrayList<>(atUins);
        msg.extData = ext;
        sendToRoom(msg);
    }

    /** Plays the emoji file (an asset path) on this user's seat for the room. */
    public void sendEmoji(long roomId, String filePath, int seatId) {
        LiveMsg msg = create(roomId, LiveMsg.MsgType.LIVE_EMOJI);
        EmojiExt ext = new EmojiExt();
        ext.seatId = seatId;
        ext.localPath = filePath;
        msg.extData = ext;
        // The emoji goes to the room and is delivered locally too, so this user's own seat can
        // play it.
        sendToRoom(msg);
    }

    /** A welcome line shown only here, from the system (user type 2). */
    public void addWelcomeMessage(long roomId, String text) {
        // Built without create(), so it has no sender uin, nick or avatar, and it is delivered
        // locally only; no frame is sent.
        LiveMsg msg = new LiveMsg();
        msg.msgId = IdGenerator.generate();
        msg.roomId = roomId;
        msg.msgType = LiveMsg.MsgType.TEXT;
        msg.content = text;
        msg.fromUserType = 2;
        MessageManager.getInstance().deliverLiveMsg(msg);
    }

    /** Invites these users to take the seat. */
    public void inviteToSeat(LiveRoomInfo room, List<Long> users, int seatId) {
        SeatInviteData invite = new SeatInviteData();
        invite.roomInfo = room;
        invite.seatId = seatId;
        // One frame per user; every message shares the same invite object but gets its own msgId
        // from create().
        for (Long uin : users) {
            sendToUser(uin, invite(room, invite));
        }
    }

    /** Shares the room with these users. */
    public void shareRoom(LiveRoomInfo room, List<Long> users) {
        RoomInviteData share = new RoomInviteData();
        share.roomInfo = room;
        for (Long uin : users) {
            sendToUser(uin, invite(room, share));
        }
    }

    private LiveMsg invite(LiveRoomInfo room, Object ext) {
        // Seat invites and room shares use the same message type; only the ext object tells them
        // apart.
        LiveMsg msg = create(room.roomId, LiveMsg.MsgType.LIVE_INVITE_ENTER_SEAT);
        msg.extData = ext;
        return msg;
    }

    /**
     * Gives each message a fresh id and this user's uin; nick, avatar and user type are only
     * filled when user info is known.
     */
    private LiveMsg create(long roomId, LiveMsg.MsgType type) {
        LiveMsg msg = new LiveMsg();
        msg.msgId = IdGenerator.generate();
        msg.roomId = roomId;
        msg.msgType = type;
        MessageManager manager = MessageManager.getInstance();
        msg.fromUin = manager.getMyUin();
        UserInfo me = manager.getUserInfo();
        if (me != null) {
            msg.fromNick = me.getNickname();
            msg.fromAvatar = me.getAvatar();
            msg.fromUserType = me.getUserType();
        }
        return msg;
    }

    /**
     * Sends a room message to the room's channel, then delivers it locally.
     */
    private void sendToRoom(LiveMsg msg) {
        JsonObject frame = new JsonObject();
        frame.addProperty("t", "live");
        frame.addProperty("room", msg.roomId);
        frame.add("msg", ImJson.toJson(msg));
        MessageManager.getInstance().sendFrame(frame);
        // Local delivery happens whether or not the frame was sent, so the sender sees the message
        // either way.
        MessageManager.getInstance().deliverLiveMsg(msg);
    }

    /**
     * Sends a message to one user; nothing is delivered locally.
     */
    private void sendToUser(long uin, LiveMsg msg) {
        JsonObject frame = new JsonObject();
        frame.addProperty("t", "live");
        frame.addProperty("to", uin);
        frame.add("msg", ImJson.toJson(msg));
        MessageManager.getInstance().sendFrame(frame);
    }

    // ---- emoji playing state ----

    public void setEmojiPlaying(int seatId, boolean playing) {
        // Play state lives in ImCacheManager, keyed by seat.
        ImCacheManager.getInstance().setEmojiPlaying(seatId, playing);
    }

    public boolean isEmojiPlaying(int seatId) {
        return ImCacheManager.getInstance().isEmojiPlaying(seatId);
    }

    /** A seat may play a new emoji when it plays none now. */
    public boolean canPlayEmoji(int seatId) {
        // Allows a new emoji only when the seat is not marked as playing.
        return !isEmojiPlaying(seatId);
    }

    public void setEmojiFinishListener(EmojiFinishListener listener) {
        this.emojiFinishListener = listener;
    }

    /**
     * Clears the seat's play state before telling the listener, so a check made from the listener
     * already sees the seat free.
     */
    public void finishEmoji(int seatId) {
        ImCacheManager.getInstance().clearEmoji(seatId);
        if (emojiFinishListener != null) {
            emojiFinishListener.onEmojiFinished(seatId);
        }
    }
}
