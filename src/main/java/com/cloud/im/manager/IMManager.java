/*
 * Turns screen actions into IM frames and local chat records, and keeps the state of the one call
 * in progress. Outgoing call signals go through signal(), which builds a "call" frame carrying
 * this user's info. Incoming frames enter through onCallFrame, which moves the tracker on and
 * tells the call listeners on the main thread. begin() creates the tracker at step 1, an accept
 * moves it to step 2 and a connected moves it to step 3. finish() clears the tracker, reports its
 * trace and, unless the record type is null, adds a call record to the chat. The signalling
 * methods are synchronized on this instance, so that state changes under one lock.
 */
package com.cloud.im.manager;

import android.os.Handler;
import android.os.Looper;

import com.cloud.im.IMCallStatusListener;
import com.cloud.im.MessageBuilder;
import com.cloud.im.MessageManager;
import com.cloud.im.core.ImJson;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallError;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.TipsType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MediaCallExtension;
import com.cloud.im.model.newmsg.TipsExtension;
import com.cloud.im.socket.IMSTracker;
import com.cloud.im.socket.provider.NotificationProvider;
import com.google.gson.JsonObject;

/**
 * Sending for the screens: chat messages, greetings, typing, task tips, and the signals of
 * one-to-one calls ("call" frames with op start, accept, connected, cancel, hangup, reject, busy,
 * end). The one instance is a com.cloud.im.core.IMManager, which adds gifts and push tokens.
 * The calls' UserInfo arguments, sendCallStart's tag and cancelCall's enableCall are the screens'
 * own; the signals carry this user's info instead.
 */
public class IMManager {

    /**
     * Created lazily by getInstance, always as the com.cloud.im.core subclass.
     */
    private static IMManager instance;

    /**
     * All listener notifications are posted through this handler.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The call going on: peer, room, type and its trace; null when none. */
    private IMSTracker tracker;
    /**
     * Peer of the tracked call; finished() compares incoming frames against it.
     */
    private long callPeer;
    private IMMediaCallType callType;
    /**
     * True from an incoming "start" until it is accepted, rejected or finished; acceptIncoming
     * does nothing while this is false.
     */
    private boolean incomingPending;
    /**
     * Seconds last given by updateDuration; begin resets it to 0, and finish uses it when the
     * caller passes no positive duration.
     */
    private int callDuration;

    protected IMManager() {
    }

    /**
     * Synchronized, so the first callers from two threads cannot build two instances.
     */
    public static synchronized IMManager getInstance() {
        if (instance == null) {
            instance = new com.cloud.im.core.IMManager();
        }
        return instance;
    }

    // ---- chat ----

    public void send(ChatMessage message, UserInfo user) {
        // Sends with ready set to true.
        MessageManager.getInstance().send(message, user, true);
    }

    public void send(ChatMessage message, UserInfo user, boolean ready) {
        MessageManager.getInstance().send(message, user, ready);
    }

    public void markSendFailed(ChatMessage message) {
        // Marks the failure on the object in hand and, through MessageManager, by msgId.
        message.status = ChatStatus.SEND_FAIL;
        MessageManager.getInstance().updateStatus(message.msgId, ChatStatus.SEND_FAIL);
    }

    public void onSendFailed(ChatMessage message) {
        markSendFailed(message);
    }

    /** Nothing can be sent in the open chat while its peer is blocked. */
    public boolean isSendDisabled() {
        MessageManager m = MessageManager.getInstance();
        // Checks whichever conversation MessageManager has as current.
        return m.isBlocked(m.getCurrentConvId());
    }

    /** Greets a user: a say-hi message. */
    public void sendMessage(long targetId, UserInfo user) {
        sendHi(targetId, user);
    }

    /** Greets a user; source is the list it was done from, which the caller reports itself. */
    public void sendMessage(long targetId, UserInfo user, int source) {
        // source is not used here.
        sendHi(targetId, user);
    }

    public void sendHi(long targetId, UserInfo user) {
        // Builds a say-hi message to targetId and sends it as ready.
        send(MessageBuilder.create(targetId).sayHi().build(), user);
    }

    public void sayHi(long targetId, UserInfo user, int source) {
        sendHi(targetId, user);
    }

    /** This user is typing in the chat with convId: the peer is told. */
    public void reportActive(long convId) {
        // A typing frame only names the receiver; whether sendFrame succeeded is not checked.
        JsonObject frame = new JsonObject();
        frame.addProperty("t", "typing");
        frame.addProperty("to", convId);
        MessageManager.getInstance().sendFrame(frame);
    }

    /** Shows a bonus task tip (1 start, 2 expired, 3 completed) in the chat; it is not sent. */
    public void sendTaskTips(long convId, UserInfo user, int type) {
        TipsExtension ext = new TipsExtension();
        // Tip codes sit 100 above the argument: type 3 asks TipsType for 103. When valueOf gives
        // null, the content below stays "".
        ext.type = TipsType.valueOf(100 + type);
        ChatMessage message = local(convId, ChatType.TIPS);
        NotificationProvider provider = MessageManager.getInstance().provider();
        // Without a provider or a known tip type the message content is empty.
        message.content = provider == null || ext.type == null ? "" : provider.getTipsDescription(ext.type);
        message.extensionData = ext;
        // The tip is only added locally through addLocal; no frame goes out.
        MessageManager.getInstance().addLocal(message);
    }

    /**
     * Builds a message as sent by this user and already delivered; finish() flips it to a received
     * one when the peer started the call.
     */
    private ChatMessage local(long convId, ChatType type) {
        ChatMessage message = new ChatMessage();
        message.convId = convId;
        message.msgType = type;
        message.direction = ChatDirection.SEND;
        message.status = ChatStatus.SEND_SUCC;
        message.fromId = MessageManager.getInstance().getMyUin();
        return message;
    }

    // ---- calls ----

    /** This user calls peer into roomId. */
    public synchronized void sendCallStart(long peer, UserInfo user, String roomId, IMMediaCallType type, String tag) {
        // begin runs before the signal, so a tracker exists even if sending fails, and finish then
        // reports that failed attempt's trace.
        long me = MessageManager.getInstance().getMyUin();
        begin(peer, roomId, type, me, false);
        // A false result from sendFrame ends the call at once as FAILED with no chat record, and
        // listeners get a MEDIA_CALL_END error naming the peer.
        if (!signal(peer, "start", roomId, type, 0)) {
            finish(peer, roomId, type, IMMediaCallMsgType.FAILED, null, 0);
            IMMediaCallErrorInfo info = new IMMediaCallErrorInfo();
            info.error = IMMediaCallError.MEDIA_CALL_END;
            info.fromUin = peer;
            notifyCall(l -> l.onError(info));
        }
    }

    /** Accepts the call that came in, if one is waiting. */
    public synchronized void acceptIncoming() {
        // Also guards against a null tracker, since incomingPending is only true while begin's
        // tracker is set.
        if (!incomingPending) {
            return;
        }
        incomingPending = false;
        // Step 2 marks the call as accepted, the same step the caller's side takes when the
        // "accept" frame arrives.
        tracker.step(2);
        signal(callPeer, "accept", tracker.getRoomId(), callType, 0);
    }

    /** The callee has the caller's stream: both sides count the call as connected. */
    public synchronized void sendCallConnected(long peer, String roomId, IMMediaCallType type) {
        // The tracker may already be gone if the call ended first; the frame is sent anyway.
        if (tracker != null) {
            tracker.step(3);
        }
        signal(peer, "connected", roomId, type, 0);
    }

    public void updateDuration(int seconds) {
        // Not synchronized; finish() reads the value later as its fallback duration.
        callDuration = seconds;
    }

    /** The caller gives up before an answer. */
    public synchronized void cancelCall(long peer, UserInfo user, IMMediaCallType type, String roomId, boolean enableCall) {
        // The peer is signalled first; finish then clears the tracker and adds a cancel record.
        signal(peer, "cancel", roomId, type, 0);
        finish(peer, roomId, type, IMMediaCallMsgType.CANCEL, ChatType.MEDIA_CALL_CANCEL, 0);
    }

    /** This side declines or leaves the call before it was connected. */
    public synchronized void hangupCall(long peer, UserInfo user, IMMediaCallType type, String roomId) {
        signal(peer, "hangup", roomId, type, 0);
        finish(peer, roomId, type, IMMediaCallMsgType.DECLINE, ChatType.MEDIA_CALL_DECLINE, 0);
    }

    public void endCall(long peer, UserInfo user, IMMediaCallType type, int duration, String roomId) {
        endCall(peer, user, type, duration, roomId, false);
    }

    /** Ends a connected call of duration seconds; byServer: the server ended it, the peer knows. */
    public synchronized void endCall(long peer, UserInfo user, IMMediaCallType type, int duration, String roomId, boolean byServer) {
        if (!byServer) {
            // When the server ended the call the peer already knows, so only the local record and
            // trace are made.
            signal(peer, "end", roomId, type, duration);
        }
        // A duration of 0 here makes finish use the last updateDuration value for the trace.
        finish(peer, roomId, type, IMMediaCallMsgType.END, ChatType.MEDIA_CALL_END, duration);
    }

    /** Declines an incoming call (from a voice room). */
    public synchronized void rejectCall(long peer, UserInfo user, IMMediaCallType type, String roomId) {
        // Cleared here as well as in finish, so an acceptIncoming racing the reject cannot send an
        // accept.
        incomingPending = false;
        signal(peer, "reject", roomId, type, 0);
        finish(peer, roomId, type, IMMediaCallMsgType.DECLINE, ChatType.MEDIA_CALL_DECLINE, 0);
    }

    /** A call frame from peer. */
    public synchronized void onCallFrame(long peer, JsonObject frame) {
        // Frames must carry "op" and "mediaType"; a missing roomId becomes "".
        String op = frame.get("op").getAsString();
        String roomId = frame.has("roomId") ? frame.get("roomId").getAsString() : "";
        IMMediaCallType type = IMMediaCallType.valueOf(frame.get("mediaType").getAsInt());
        switch (op) {
            case "start":
                NotificationProvider provider = MessageManager.getInstance().provider();
                // Answers busy without touching state when a call is already tracked here or the
                // provider reports a call active for IM_STATE.
                if (tracker != null || (provider != null && provider.isCallActive(IMSTracker.IM_STATE.isIMLiving))) {
                    signal(peer, "busy", roomId, type, 0);
                    return;
                }
                // caller is the peer and incoming is true, so incomingPending holds until this
                // user accepts or rejects.
                begin(peer, roomId, type, peer, true);
                IMMediaCallConnectInfo incoming = connectInfo(peer, frame, type, roomId);
                // An incoming start reaches listeners as onConnected, carrying the peer's user
                // info from the frame.
                notifyCall(l -> l.onConnected(incoming));
                break;
            case "accept":
                // On the caller's side, the peer's accept moves the trace to step 2.
                if (tracker != null) {
                    tracker.step(2);
                }
                IMMediaCallAcceptedInfo accepted = new IMMediaCallAcceptedInfo();
                accepted.fromUin = peer;
                accepted.roomId = roomId;
                IMMediaCallPermissionInfo permission = new IMMediaCallPermissionInfo();
                permission.error = IMMediaCallError.MEDIA_CALL_START;
                // Both calls run in one posted task, so each listener sees onAccepted before
                // onPermission.
                notifyCall(l -> {
                    l.onAccepted(accepted);
                    l.onPermission(permission);
                });
                break;
            case "connected":
                if (tracker != null) {
                    tracker.step(3);
                }
                IMMediaCallConnectInfo connected = connectInfo(peer, frame, type, roomId);
                notifyCall(l -> l.onConnected(connected));
                break;
            case "busy":
                IMMediaCallErrorInfo busy = new IMMediaCallErrorInfo();
                busy.error = IMMediaCallError.OTHER_BUSY;
                busy.fromUin = peer;
                // A busy reply ends the call as ONLINE with no chat record; listeners get an
                // OTHER_BUSY error but no onFinished. Unlike the cases below, it does not compare
                // the sender with callPeer.
                finish(peer, roomId, type, IMMediaCallMsgType.ONLINE, null, 0);
                notifyCall(l -> l.onError(busy));
                break;
            case "cancel":
                // Cancel, hangup, reject and end from the peer go through finished(), which
                // ignores senders other than callPeer.
                finished(peer, roomId, type, IMMediaCallMsgType.CANCEL_BY, ChatType.MEDIA_CALL_CANCEL, 0);
                break;
            case "hangup":
            case "reject":
                finished(peer, roomId, type, IMMediaCallMsgType.DECLINE_BY, ChatType.MEDIA_CALL_DECLINE, 0);
                break;
            case "end":
                finished(peer, roomId, type, IMMediaCallMsgType.END, ChatType.MEDIA_CALL_END,
                        frame.has("duration") ? frame.get("duration").getAsInt() : 0);
                break;
            default:
                break;
        }
    }

    private void finished(long peer, String roomId, IMMediaCallType type, IMMediaCallMsgType msgType, ChatType record, int duration) {
        // While a call is tracked, frames from any other user are dropped: tracking a call with
        // user 5, an "end" from user 7 changes nothing. With no tracker the record and onFinished
        // still happen.
        if (tracker != null && peer != callPeer) {
            return;
        }
        finish(peer, roomId, type, msgType, record, duration);
        IMMediaCallFinishInfo info = new IMMediaCallFinishInfo();
        info.userId = peer;
        info.msgType = msgType;
        info.roomId = roomId;
        notifyCall(l -> l.onFinished(info));
    }

    private void begin(long peer, String roomId, IMMediaCallType type, long caller, boolean incoming) {
        long me = MessageManager.getInstance().getMyUin();
        // The fourth argument is the other end from the caller: with me 10 and peer 20, an
        // outgoing call gives caller 10 and 20, an incoming one gives caller 20 and 10. A null
        // type becomes 0.
        tracker = new IMSTracker(roomId, me, caller, caller == me ? peer : me, type == null ? 0 : type.value());
        // Step 1 marks the call as started, on both sides.
        tracker.step(1);
        callPeer = peer;
        callType = type;
        incomingPending = incoming;
        callDuration = 0;
    }

    /** Ends the call's trace (reported through the provider) and adds its record to the chat. */
    private void finish(long peer, String roomId, IMMediaCallType type, IMMediaCallMsgType msgType, ChatType record, int duration) {
        NotificationProvider provider = MessageManager.getInstance().provider();
        // The tracker is taken and cleared first, so a second finish for the same call finds null
        // and reports no trace twice.
        IMSTracker done = tracker;
        tracker = null;
        incomingPending = false;
        if (done != null) {
            // A positive duration wins; otherwise callDuration is used, so endCall with 0 after
            // updateDuration(42) reports 42.
            done.finish(msgType.name(), duration > 0 ? duration : callDuration);
            if (provider != null) {
                provider.reportCallTrace(done, IMSTracker.IM_STATE, new IMSTracker.ZGState());
            }
        }
        // A null record type (a failed start or busy) means the trace is reported but nothing is
        // added to the chat.
        if (record == null) {
            return;
        }
        MediaCallExtension ext = new MediaCallExtension();
        ext.type = type;
        ext.roomId = roomId;
        // This user initiated the call when the trace's from uid is their own; with no tracker
        // this is false, so the record shows as received from the peer.
        boolean initiator = done != null && done.getFromUid() == MessageManager.getInstance().getMyUin();
        // The description gets the duration argument as passed, not the callDuration fallback used
        // for the trace.
        ext.desc = provider == null ? "" : provider.getCallStatusDescription(type, msgType, duration, initiator);
        ChatMessage message = local(peer, record);
        // When the peer started the call the record is a received, already read message from the
        // peer.
        if (!initiator) {
            message.direction = ChatDirection.RECV;
            message.status = ChatStatus.RECV_READED;
            message.fromId = peer;
        }
        message.content = ext.desc;
        message.extensionData = ext;
        MessageManager.getInstance().addLocal(message);
    }

    /**
     * Turns a call frame into connect info; duration defaults to 0 and the user fields stay unset
     * when the frame has no "user".
     */
    private IMMediaCallConnectInfo connectInfo(long peer, JsonObject frame, IMMediaCallType type, String roomId) {
        IMMediaCallConnectInfo info = new IMMediaCallConnectInfo();
        info.fromUin = peer;
        info.mediaType = type;
        info.roomId = roomId;
        info.duration = frame.has("duration") ? frame.get("duration").getAsInt() : 0;
        if (frame.has("user")) {
            // Reads the sender's UserInfo, which signal() puts into every call frame.
            UserInfo user = ImJson.GSON.fromJson(frame.get("user"), UserInfo.class);
            info.fromNickname = user.getNickname();
            info.avatar = user.getAvatar();
            info.age = user.getAge();
            info.country = user.getCountry();
            info.countryIcon = user.getCountryIcon();
        }
        return info;
    }

    /**
     * Builds the shared call frame shape that onCallFrame reads on the other side; it returns
     * sendFrame's result, and only sendCallStart checks it.
     */
    private boolean signal(long peer, String op, String roomId, IMMediaCallType type, int duration) {
        JsonObject frame = new JsonObject();
        frame.addProperty("t", "call");
        frame.addProperty("to", peer);
        frame.addProperty("op", op);
        frame.addProperty("roomId", roomId);
        // A null type is sent as 0.
        frame.addProperty("mediaType", type == null ? 0 : type.value());
        // Duration is only sent when positive, so the receiver sees no field and uses its own
        // fallback.
        if (duration > 0) {
            frame.addProperty("duration", duration);
        }
        UserInfo me = MessageManager.getInstance().getUserInfo();
        if (me != null) {
            // Carries this user's info, not the UserInfo passed to the public methods.
            frame.add("user", ImJson.GSON.toJsonTree(me));
        }
        return MessageManager.getInstance().sendFrame(frame);
    }

    /**
     * One step to run on each call listener.
     */
    private interface CallEvent {
        void tell(IMCallStatusListener listener);
    }

    private void notifyCall(CallEvent event) {
        // The listener list is read when the task runs on the main thread, not when the event is
        // raised.
        main.post(() -> {
            for (IMCallStatusListener l : MessageManager.getInstance().getCallListeners()) {
                event.tell(l);
            }
        });
    }
}
