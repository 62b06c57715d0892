/*
 * Routes all IM traffic for this user. SocketClient hands each received JSON frame to onFrame,
 * which switches on its "t" kind. Chat messages and status changes are stored through the DAOs,
 * and other frames are passed on. Except for call frames, which go to IMManager, listeners are
 * reached only by posts to the main-thread Handler. Outgoing chat goes through send, which stores
 * a message as sending and shows it, and writes a "msg" frame only when ready; later "ack" and
 * "read" frames move its status on through updateStatus. Requests wait in the requests map under
 * an increasing id until the matching "rsp" arrives or the connection closes. The open chat and
 * room (currentConvId, currentRoomId) decide whether incoming messages are read at once, whether
 * typing is shown and whether live frames are delivered.
 */
package com.cloud.im;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.cloud.im.core.ImJson;
import com.cloud.im.db.dao.ConversationDao;
import com.cloud.im.db.dao.ConversationDao2;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.listener.IMGiftListener;
import com.cloud.im.log.ImLog;
import com.cloud.im.manager.IMManager;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.live.LiveCmd;
import com.cloud.im.model.live.LiveMsg;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.CmdType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.model.notify.NotifyMessage;
import com.cloud.im.model.notify.NotifyPayload;
import com.cloud.im.parser.NotifyParser;
import com.cloud.im.socket.client.SocketClient;
import com.cloud.im.socket.provider.NotificationProvider;
import com.cloud.im.util.IdGenerator;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The IM core: this user, the connection to the IM server, the listeners of every kind and what
 * happens to each frame received. Received chat messages are stored (MessageDao, ConversationDao,
 * the sender in ConversationDao2) and then handed to the listeners on the main thread; a message
 * of the chat open on screen (setCurrentConvId) is read at once and its sender is told so.
 * <p>
 * Frames (JSON, "t" is the kind; "to" a user's uin, which the server replaces by "from"):
 * msg {msg, user}, ack {id, delivered}, read {ids}, typing, cmd {cmd, msg}, call {op, ...},
 * join/leave {room}, live {room or to, msg}, livecmd {room, cmd}, req/rsp {id, op}.
 */
public class MessageManager implements SocketClient.Listener {

    /** The conversation list's view of one conversation changed. */
    public interface ConversationCallback {
        void onConversationChanged(NewMessage conversation);
    }

    /** Unread counts to show: chats and notices. */
    public interface UnreadNotifier {
        void notifyUnreadCount(int chatCount, int noticeCount);
    }

    /** A request's answer, on the main thread; null when the connection failed. */
    public interface ResponseCallback {
        void onResponse(JsonObject response);
    }

    /**
     * Eagerly built singleton, so every caller shares the same listeners, connection and open-chat
     * state; init must still be called before anything that reads context.
     */
    private static final MessageManager INSTANCE = new MessageManager();

    /**
     * Every dispatch to listeners from socket frames is posted through this Handler, so listeners
     * run on the main thread whatever thread the frame arrived on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so the read-marking runs queued by setCurrentConvId run one at a time and
     * in the order they were queued.
     */
    private final Executor work = Executors.newSingleThreadExecutor();
    /**
     * Copy-on-write lists let a listener add or remove listeners while a dispatch loop is
     * iterating, without a ConcurrentModificationException.
     */
    private final List<ChatListener> chatListeners = new CopyOnWriteArrayList<>();
    private final List<MessageStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<LiveMsgListener> liveMsgListeners = new CopyOnWriteArrayList<>();
    private final List<LiveCmdListener> liveCmdListeners = new CopyOnWriteArrayList<>();
    private final List<CommandListener> commandListeners = new CopyOnWriteArrayList<>();
    private final List<IMCallStatusListener> callListeners = new CopyOnWriteArrayList<>();
    private final List<IMGiftListener> giftListeners = new CopyOnWriteArrayList<>();
    private final List<OnTotalUnreadCountListener> unreadListeners = new CopyOnWriteArrayList<>();
    /**
     * Pending request callbacks keyed by request id; an entry is removed exactly once, by the
     * "rsp" frame, by onClosed or by a failed send, and the null checks cover the losers of that
     * race.
     */
    private final java.util.Map<Integer, ResponseCallback> requests = new java.util.concurrent.ConcurrentHashMap<>();

    private Context context;
    private NotificationProvider provider;
    /**
     * Set once the lookup has run with a context, so a missing provider class is looked up only
     * once and not on every call.
     */
    private boolean providerLooked;
    private volatile SocketClient socketClient;
    private volatile UserInfo self;
    private volatile long loginUin;
    /**
     * -1 means no chat is open; a sender uin is compared against it, and 0, the default for frames
     * without "from", never matches a real open chat.
     */
    private volatile long currentConvId = -1;
    private volatile long currentRoomId = -1;
    /**
     * Only the notifier from getUnreadNotifier writes this; getTotalUnreadCount adds it to the
     * chat unread count from ConversationDao.
     */
    private volatile int noticeCount;
    /**
     * Guarded by this, which request synchronizes on; the first request gets id 1.
     */
    private int nextRequestId;

    /**
     * Fans each call out to every registered chat listener; the same object is handed out by
     * getChatListener and getConversationCallback, so outside code can trigger the same broadcast.
     */
    private final ChatListener chatDispatcher = new ChatListener() {
        @Override
        public void onMessagesReceived(List<ChatMessage> messages) {
            for (ChatListener l : chatListeners) {
                l.onMessagesReceived(messages);
            }
        }

        @Override
        public void onMessageUpdated(NewMessage conversation) {
            for (ChatListener l : chatListeners) {
                l.onMessageUpdated(conversation);
            }
        }
    };

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    /** Called by IMSApplication.onCreate. */
    public void init(Context context) {
        // The application context is kept so that the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    // ---- this user ----

    /** This user's info as the app last gave it; before that, just the uin the IM server gave. */
    public UserInfo getUserInfo() {
        // Reads the volatile field once, so the null check and the return see the same object.
        // Before updateUserInfo has run, a fresh UserInfo is returned that carries only loginUin,
        // which is 0 until onLogin.
        UserInfo user = self;
        if (user == null) {
            user = new UserInfo();
            user.setUid(loginUin);
        }
        return user;
    }

    public UserInfo getCurrentUser() {
        return getUserInfo();
    }

    public UserInfo getSelfUser() {
        return getUserInfo();
    }

    public void updateUserInfo(UserInfo user) {
        self = user;
    }

    public long getMyUin() {
        UserInfo user = self;
        // Prefers the app's user id and falls back to the uin from the server's login. For
        // example, with self null and a login as 42, the result is 42; with self holding user id
        // 7, it is 7.
        return user != null && user.getUserId() != 0 ? user.getUserId() : loginUin;
    }

    public long getMyUid() {
        return getMyUin();
    }

    public long getUin() {
        return getMyUin();
    }

    // ---- connection ----

    /**
     * Connects with the logged-in user's token to the IM URL, unless already connected with it.
     * Both are read from the app's settings file, where AppPrefs keeps them (setToken,
     * setImUrl; the default is AppPrefs.getImUrl's), so the IM core does not depend on the app's
     * classes.
     */
    public void connect() {
        // Keys and file name must match the ones the app's settings writer uses; a missing token
        // gives an empty string, which the two-argument connect ignores.
        SharedPreferences prefs = context.getSharedPreferences("com.quabeno.live.DEVICE_PREF_HELPER", Context.MODE_PRIVATE);
        connect(prefs.getString("key_url_im", "https://sso.social.example/"), prefs.getString("key_token", ""));
    }

    public synchronized void connect(String imUrl, String token) {
        // Without a token no connection is tried, and any existing client is left as it is.
        if (token == null || token.isEmpty()) {
            return;
        }
        SocketClient client = socketClient;
        // Reconnecting with the same token while the client still runs would drop a working
        // session, so this case returns early; a new token or a stopped client falls through.
        if (client != null && client.isRunning() && token.equals(client.getToken())) {
            return;
        }
        if (client != null) {
            // The old client is closed before the new one starts, so two sockets never deliver
            // frames to this listener at once.
            client.close();
        }
        socketClient = new SocketClient(imUrl, token, this);
        socketClient.start();
    }

    public synchronized void disconnect() {
        if (socketClient != null) {
            socketClient.close();
            socketClient = null;
        }
    }

    public SocketClient getSocketClient() {
        return socketClient;
    }

    /** Sends a frame; false when not connected. */
    public boolean sendFrame(JsonObject frame) {
        SocketClient client = socketClient;
        return client != null && client.send(frame);
    }

    /** Sends a request {"t":"req","op":op,...}; the callback gets the answer or null. */
    public void request(JsonObject req, ResponseCallback callback) {
        // The id is taken under the lock because requests can come from several threads; the map
        // and send need no lock.
        int id;
        synchronized (this) {
            id = ++nextRequestId;
        }
        req.addProperty("t", "req");
        req.addProperty("id", id);
        // Registered before sending, so an answer that arrives before sendFrame returns still
        // finds its callback.
        requests.put(id, callback);
        // When there is no connection, the callback is removed and answered with null on the main
        // thread, the same way as for a connection that closes later.
        if (!sendFrame(req)) {
            requests.remove(id);
            main.post(() -> callback.onResponse(null));
        }
    }

    @Override
    public void onLogin(SocketClient client, long uin) {
        loginUin = uin;
        ImLog.log("socket", "logged in as " + uin);
        // The room shown is joined again on each login, so a new connection resumes the room's
        // live frames without the screen calling setCurrentRoomId again.
        if (currentRoomId > 0) {
            JsonObject join = new JsonObject();
            join.addProperty("t", "join");
            join.addProperty("room", currentRoomId);
            client.send(join);
        }
        // This is the core package's IMManager, not the imported one that handles call frames.
        com.cloud.im.core.IMManager.getInstance().updatePushTokens();
        // The users blocked on the server (from any device) are the ones blocked here.
        NotificationProvider provider = provider();
        if (provider != null) {
            // The server's list replaces the local block set entirely; a null answer leaves the
            // local set unchanged.
            provider.loadBlackList(uin, uins -> {
                if (uins == null) {
                    return;
                }
                Set<String> set = new HashSet<>();
                // Each uin is stored as its decimal string, the same key form that isBlocked,
                // blockUser and unblockUser use; for example, 1234.0 from JSON becomes "1234".
                for (Object blocked : uins) {
                    set.add(String.valueOf(((Number) blocked).longValue()));
                }
                blockPrefs().edit().putStringSet("blocked", set).apply();
            });
        }
    }

    /** The requests still waiting when a connection ends are answered with null, as not connected. */
    @Override
    public void onClosed(SocketClient client) {
        // Iterating a ConcurrentHashMap's key set while removing from it is allowed. An entry
        // already taken by a late "rsp" gives a null callback here and is skipped.
        for (Integer id : requests.keySet()) {
            ResponseCallback callback = requests.remove(id);
            if (callback != null) {
                main.post(() -> callback.onResponse(null));
            }
        }
    }

    @Override
    public void onFrame(SocketClient client, JsonObject frame) {
        // Every frame must carry "t"; frames from the server about another user carry "from", and
        // others default to 0.
        String type = frame.get("t").getAsString();
        long from = frame.has("from") ? frame.get("from").getAsLong() : 0;
        switch (type) {
            case "msg":
                receiveMessage(from, frame);
                break;
            case "ack":
                // A delivered ack means the peer's device holds the message (RECV_UNREADED); a
                // non-delivered one only confirms that the server took it (SEND_SUCC).
                ChatStatus status = frame.get("delivered").getAsBoolean() ? ChatStatus.RECV_UNREADED : ChatStatus.SEND_SUCC;
                updateStatus(frame.get("id").getAsString(), status);
                break;
            case "read":
                for (JsonElement id : frame.getAsJsonArray("ids")) {
                    updateStatus(id.getAsString(), ChatStatus.RECV_READED);
                }
                break;
            case "typing":
                // Typing is shown only for the chat that is open; typing from any other sender is
                // dropped.
                if (from == currentConvId) {
                    main.post(() -> {
                        for (MessageStatusListener l : statusListeners) {
                            l.onTyping();
                        }
                    });
                }
                break;
            case "cmd":
                // An unknown command number gives null and is ignored; the optional "msg" is
                // parsed as a chat message and passed as the command's parameter.
                CmdType cmd = CmdType.valueOf(frame.get("cmd").getAsInt());
                Object param = frame.has("msg") ? ImJson.chatMessage(frame.get("msg")) : null;
                if (cmd != null) {
                    main.post(() -> notifyCommand(cmd, param));
                }
                break;
            case "call":
                IMManager.getInstance().onCallFrame(from, frame);
                break;
            case "live":
                LiveMsg liveMsg = ImJson.liveMsg(frame.getAsJsonObject("msg"));
                // A live frame sent to this user with no "room" is always delivered; a room frame
                // is delivered only when its message's roomId is the room shown, so frames from a
                // room just left are dropped.
                if (!frame.has("room") || liveMsg.roomId == currentRoomId) {
                    deliverLiveMsg(liveMsg);
                }
                break;
            case "livecmd":
                LiveCmd liveCmd = ImJson.GSON.fromJson(frame.get("cmd"), LiveCmd.class);
                // Filtered by the command's own roomId, so commands for any room other than the
                // one shown are dropped.
                if (liveCmd.roomId == currentRoomId) {
                    main.post(() -> {
                        for (LiveCmdListener l : liveCmdListeners) {
                            l.onLiveCmd(liveCmd.type, liveCmd);
                        }
                    });
                }
                break;
            case "rsp":
                // Removing the callback makes sure each request is answered once; a response with
                // an unknown or already answered id is ignored.
                ResponseCallback callback = requests.remove(frame.get("id").getAsInt());
                if (callback != null) {
                    main.post(() -> callback.onResponse(frame));
                }
                break;
            default:
                ImLog.log("socket", "unknown frame " + type);
        }
    }

    // ---- chat messages ----

    /**
     * Sends a chat message to convId. A message not stored yet is stored as sending and shown;
     * with ready it also goes out now (pictures and voices are sent again with ready once
     * uploaded; one still sending is not shown again, as its row would upload it again). Without a
     * connection, or to a blocked user, it fails.
     */
    public void send(ChatMessage message, UserInfo user, boolean ready) {
        // Worked out before an id is assigned: a message with no id, or one whose id is not in
        // MessageDao yet, counts as new.
        boolean isNew = message.msgId == null || MessageDao.getInstance().find(message.msgId) == null;
        // Read before status is overwritten below, so a second send of a message already sending
        // (for example, once its upload has finished) can be told apart from a resend of a failed
        // one.
        boolean wasSending = message.status == ChatStatus.SENDING;
        UserInfo me = self;
        if (message.msgId == null) {
            message.msgId = IdGenerator.generate();
        }
        if (message.timestamp == 0) {
            message.timestamp = System.currentTimeMillis();
        }
        message.direction = ChatDirection.SEND;
        message.fromId = getMyUin();
        // In a one-to-one chat, the conversation id is the peer's uin, and the frame's "to" uses
        // it as well.
        message.toId = message.convId;
        if (me != null) {
            message.fromNick = me.getNickname();
            message.avater = me.getAvatar();
            message.fromUserType = me.getUserType();
        }
        message.status = ChatStatus.SENDING;
        if (user != null) {
            ConversationDao2.getInstance().saveUser(user);
        }
        MessageDao.getInstance().update(message);
        NewMessage conv = ConversationDao.getInstance().buildNewMessage(message);
        // A new message is added to the chat and the conversation list. A failed message sent
        // again only shows its status going back to sending. A message already sending triggers
        // neither, so its row is not rebuilt.
        if (isNew) {
            List<ChatMessage> list = Collections.singletonList(message);
            main.post(() -> {
                chatDispatcher.onMessagesReceived(list);
                chatDispatcher.onMessageUpdated(conv);
            });
        } else if (!wasSending) {
            notifyStatus(message.msgId, ChatStatus.SENDING);
        }
        // Without ready, the message is only stored and shown, still SENDING, until a later call
        // with ready sends it.
        if (!ready) {
            return;
        }
        JsonObject frame = new JsonObject();
        frame.addProperty("t", "msg");
        frame.addProperty("to", message.convId);
        frame.add("msg", ImJson.toJson(message));
        if (me != null) {
            frame.add("user", ImJson.GSON.toJsonTree(me));
        }
        // A blocked peer fails the same way as a lost connection, and the short-circuit means no
        // frame goes out to a blocked user; the SEND_FAIL is stored and reaches the listeners.
        if (isBlocked(message.convId) || !sendFrame(frame)) {
            updateStatus(message.msgId, ChatStatus.SEND_FAIL);
        }
    }

    public void update(ChatMessage message, UserInfo user, boolean ready) {
        send(message, user, ready);
    }

    public void resend(ChatMessage message, UserInfo user) {
        send(message, user, true);
    }

    /** Stores a message made here that does not go out (tips, call records) and shows it. */
    public void addLocal(ChatMessage message) {
        if (message.msgId == null) {
            message.msgId = IdGenerator.generate();
        }
        if (message.timestamp == 0) {
            message.timestamp = System.currentTimeMillis();
        }
        // Stored with whatever direction and status the caller set, since nothing here overwrites
        // them.
        MessageDao.getInstance().update(message);
        NewMessage conv = ConversationDao.getInstance().buildNewMessage(message);
        List<ChatMessage> list = Collections.singletonList(message);
        main.post(() -> {
            chatDispatcher.onMessagesReceived(list);
            chatDispatcher.onMessageUpdated(conv);
        });
    }

    private void receiveMessage(long from, JsonObject frame) {
        // Messages from blocked users are dropped before parsing, so they are never stored,
        // counted or shown.
        if (isBlocked(from)) {
            return;
        }
        ChatMessage message = ImJson.chatMessage(frame.get("msg"));
        // The sender's profile that comes with the message is saved, so the conversation list can
        // show their name and avatar.
        if (frame.has("user")) {
            ConversationDao2.getInstance().saveUser(ImJson.GSON.fromJson(frame.get("user"), UserInfo.class));
        }
        // Direction, ids and status are set from the frame's "from" rather than trusted from the
        // message body.
        boolean open = from == currentConvId;
        message.direction = ChatDirection.RECV;
        message.convId = from;
        message.fromId = from;
        message.toId = getMyUin();
        // A message from the chat on screen is stored as already read; any other is unread until
        // that chat is opened.
        message.status = open ? ChatStatus.RECV_READED : ChatStatus.RECV_UNREADED;
        // Clears any translation state carried in from the sender, so the translation is made
        // afresh on this device.
        message.tranlateState = 0;
        message.tranlatedContent = null;
        MessageDao.getInstance().update(message);
        // 1 adds one to the conversation's unread count; 0 leaves it unchanged when the chat is
        // open.
        NewMessage conv = ConversationDao.getInstance().save(message, open ? 0 : 1);
        if (open) {
            // The sender gets a read receipt straight away for a message shown in the open chat,
            // which turns into RECV_READED on their side.
            sendRead(from, Collections.singletonList(message.msgId));
        }
        List<ChatMessage> list = Collections.singletonList(message);
        main.post(() -> {
            chatDispatcher.onMessagesReceived(list);
            chatDispatcher.onMessageUpdated(conv);
            for (MessageListener l : messageListeners) {
                l.onMessageReceived(message);
            }
            if (message.extensionData instanceof MsgGiftEntity) {
                for (IMGiftListener l : giftListeners) {
                    l.onGiftReceived(message, (MsgGiftEntity) message.extensionData);
                }
            }
        });
        // The total is computed here on the receiving thread after the store, then posted; it
        // counts this message when it is unread.
        notifyUnreadCount();
    }

    private void sendRead(long convId, List<String> msgIds) {
        JsonObject frame = new JsonObject();
        frame.addProperty("t", "read");
        frame.addProperty("to", convId);
        JsonArray ids = new JsonArray();
        for (String id : msgIds) {
            ids.add(id);
        }
        frame.add("ids", ids);
        sendFrame(frame);
    }

    /** Stores the new status of a message and tells the listeners. */
    public void updateStatus(String msgId, ChatStatus status) {
        // The -1 passes no conversation id to the DAO; null means no stored message has that id,
        // and then nothing is told to anyone.
        ChatMessage message = MessageDao.getInstance().updateStatus(msgId, -1, status);
        if (message == null) {
            return;
        }
        notifyStatus(msgId, status);
        // A gift whose send was confirmed, either by the server or by delivery, is also announced
        // as the GIFT_SENT_SUCCESS command, with the message as its parameter.
        boolean acknowledged = status == ChatStatus.RECV_UNREADED || status == ChatStatus.SEND_SUCC;
        if (acknowledged && message.extensionData instanceof MsgGiftEntity) {
            main.post(() -> notifyCommand(CmdType.GIFT_SENT_SUCCESS, message));
        }
    }

    private void notifyStatus(String msgId, ChatStatus status) {
        // Chat listeners are called through two methods for the same change, and status listeners
        // are called with true as the last argument where chat listeners get false.
        main.post(() -> {
            for (ChatListener l : chatListeners) {
                l.onMessageStatusChanged(msgId, status, false);
                l.onStatusChanged(msgId, status, false);
            }
            for (MessageStatusListener l : statusListeners) {
                l.updateStatus(msgId, status, true);
            }
        });
    }

    private void notifyCommand(CmdType cmd, Object param) {
        for (CommandListener l : commandListeners) {
            l.onCommand(cmd, param);
        }
        for (IMGiftListener l : giftListeners) {
            l.onCmdReceived(cmd, param);
        }
    }

    /** The text of a message in the conversation list and notifications. */
    public String describe(ChatMessage message) {
        NotificationProvider p = provider();
        // Text, an unset type or no app provider all fall back to the raw content, and null
        // content gives an empty string; only other types ask the app's provider.
        if (message.msgType == null || message.msgType == ChatType.TEXT || p == null) {
            return message.content == null ? "" : message.content;
        }
        return p.getMessageDescription(message.msgType, message);
    }

    // ---- the open chat and room ----

    /** The chat shown now (-1: none). Its received messages are read from now on. */
    public void setCurrentConvId(long convId) {
        currentConvId = convId;
        // A value of zero or below only clears the open chat; nothing is marked read.
        if (convId <= 0) {
            return;
        }
        // The marking reads and writes the database, so it runs on the worker thread rather than
        // the caller's.
        work.execute(() -> {
            List<String> ids = new ArrayList<>();
            for (ChatMessage m : MessageDao.getInstance().queryUnread(convId)) {
                // Each unread message of this chat is stored as read. For example, three unread
                // messages give one "read" frame carrying all three ids.
                MessageDao.getInstance().updateStatus(m.msgId, convId, ChatStatus.RECV_READED);
                ids.add(m.msgId);
            }
            ConversationDao.getInstance().updateUnreadCount(convId, 0);
            // No read frame is sent when nothing was unread, but the conversation's count is still
            // reset and the total is still sent again.
            if (!ids.isEmpty()) {
                sendRead(convId, ids);
            }
            notifyUnreadCount();
        });
    }

    public long getCurrentConvId() {
        return currentConvId;
    }

    /** The voice room shown now (-1: none); its messages go to the live listeners. */
    public void setCurrentRoomId(long roomId) {
        long old = currentRoomId;
        currentRoomId = roomId;
        // Changing rooms leaves the old one before joining the new one, for example leave 5 then
        // join 7. Setting the same id again sends nothing, and setting -1 only leaves.
        if (old > 0 && old != roomId) {
            JsonObject leave = new JsonObject();
            leave.addProperty("t", "leave");
            leave.addProperty("room", old);
            sendFrame(leave);
        }
        // When not connected, both frames are dropped without any error; onLogin joins the current
        // room again after the next login.
        if (roomId > 0 && old != roomId) {
            JsonObject join = new JsonObject();
            join.addProperty("t", "join");
            join.addProperty("room", roomId);
            sendFrame(join);
        }
    }

    public void deliverLiveMsg(LiveMsg msg) {
        main.post(() -> {
            for (LiveMsgListener l : liveMsgListeners) {
                l.onLiveMsgReceived(msg);
            }
        });
    }

    // ---- unread counts ----

    public int getUnreadCount() {
        return ConversationDao.getInstance().getUnreadCount();
    }

    /**
     * Chats come from ConversationDao, and notices from the last value given to the unread
     * notifier.
     */
    public int getTotalUnreadCount() {
        return getUnreadCount() + noticeCount;
    }

    /** Tells the unread listeners the total again. */
    public void notifyUnreadCount() {
        // Computed before the post, on the calling thread, so the database is not read on the main
        // thread.
        int total = getTotalUnreadCount();
        main.post(() -> {
            for (OnTotalUnreadCountListener l : unreadListeners) {
                l.onTotalUnreadCountChanged(total);
            }
            for (MessageListener l : messageListeners) {
                l.onTotalUnreadCountChanged(total);
            }
        });
    }

    public UnreadNotifier getUnreadNotifier() {
        return (chatCount, notices) -> {
            // The notice count is kept so that later totals include it. This total adds the
            // caller's chat count, not ConversationDao's; for example, 3 chats and 2 notices give
            // 5.
            noticeCount = notices;
            int total = chatCount + notices;
            main.post(() -> {
                for (OnTotalUnreadCountListener l : unreadListeners) {
                    l.onTotalUnreadCountChanged(total);
                }
                for (MessageListener l : messageListeners) {
                    l.onTotalUnreadCountChanged(total);
                }
            });
        };
    }

    public ConversationCallback getConversationCallback() {
        // Conversation changes from outside go out through the same dispatcher as the ones made
        // here, reaching every chat listener.
        return chatDispatcher::onMessageUpdated;
    }

    /** A listener that passes what it is told to every chat listener. */
    public ChatListener getChatListener() {
        return chatDispatcher;
    }

    // ---- blocking ----

    private SharedPreferences blockPrefs() {
        return context.getSharedPreferences("im_block", Context.MODE_PRIVATE);
    }

    public boolean isBlocked(long uin) {
        // Before init there is no context, and no one counts as blocked.
        return context != null && blockPrefs().getStringSet("blocked", Collections.emptySet()).contains(String.valueOf(uin));
    }

    public void blockUser(long uin) {
        // The copy is needed because a string set returned by SharedPreferences must not be
        // changed in place; the edited copy replaces it.
        Set<String> set = new HashSet<>(blockPrefs().getStringSet("blocked", Collections.emptySet()));
        set.add(String.valueOf(uin));
        blockPrefs().edit().putStringSet("blocked", set).apply();
    }

    public void unblockUser(long uin) {
        Set<String> set = new HashSet<>(blockPrefs().getStringSet("blocked", Collections.emptySet()));
        set.remove(String.valueOf(uin));
        blockPrefs().edit().putStringSet("blocked", set).apply();
    }

    // ---- notifications and the app's provider ----

    public void clearNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /**
     * Handles a tapped push: opens the screen that the app's router (widget.JumpRouter of the app's
     * package, through its resolveIntent, as for a local notification) maps the link of its first
     * message to; a link it maps to no screen opens nothing.
     */
    public com.cloud.im.socket.callback.NotificationProvider getNotificationProvider() {
        return content -> {
            NotifyPayload payload = NotifyParser.parse(content);
            // A push that cannot be parsed, or that has no messages, is ignored; only the first
            // message's link is followed.
            if (payload == null || payload.messages == null || payload.messages.isEmpty()) {
                return;
            }
            NotifyMessage first = payload.messages.get(0);
            if (first.jumpLink != null && !first.jumpLink.isEmpty()) {
                try {
                    // The router is found by reflection so the IM core names no app class. An
                    // exception thrown inside resolveIntent is also a ReflectiveOperationException
                    // and is only logged.
                    Intent intent = (Intent) Class.forName(context.getPackageName() + ".widget.JumpRouter")
                            .getMethod("resolveIntent", Context.class, String.class)
                            .invoke(null, context, first.jumpLink);
                    // A null intent, or one whose action is "no_activity", means the link maps to
                    // no screen. The started intent gets NEW_TASK because it is started from the
                    // application context.
                    if (intent != null && !"no_activity".equals(intent.getAction())) {
                        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                } catch (ReflectiveOperationException e) {
                    ImLog.log("push", "no router: " + e);
                }
            }
        };
    }

    /**
     * The app's provider: the class ui.message.NotificationHelper of the app's package, through
     * its getInstance (the IM core does not name app classes); null if the app has none.
     */
    public synchronized NotificationProvider provider() {
        // Synchronized so that the lookup runs once even when called from several threads; before
        // init it is skipped and tried again on the next call.
        if (!providerLooked && context != null) {
            // Set before the attempt, so a class that is missing or of the wrong type is not
            // looked up again, and null is returned from then on.
            providerLooked = true;
            try {
                Class<?> cls = Class.forName(context.getPackageName() + ".ui.message.NotificationHelper");
                provider = (NotificationProvider) cls.getMethod("getInstance").invoke(null);
            } catch (ReflectiveOperationException | ClassCastException e) {
                ImLog.log("provider", "none: " + e);
            }
        }
        return provider;
    }

    // ---- listeners ----

    public void addChatListener(ChatListener l) {
        // Adding the same listener twice registers it twice, so it is then called twice per event.
        chatListeners.add(l);
    }

    public void removeChatListener(ChatListener l) {
        chatListeners.remove(l);
    }

    public void addStatusListener(MessageStatusListener l) {
        statusListeners.add(l);
    }

    public void removeStatusListener(MessageStatusListener l) {
        statusListeners.remove(l);
    }

    public void addMessageListener(MessageListener l) {
        messageListeners.add(l);
    }

    public void removeMessageListener(MessageListener l) {
        messageListeners.remove(l);
    }

    public void addLiveMsgListener(LiveMsgListener l) {
        liveMsgListeners.add(l);
    }

    public void removeLiveMsgListener(LiveMsgListener l) {
        liveMsgListeners.remove(l);
    }

    public void addMsgListener(LiveMsgListener l) {
        addLiveMsgListener(l);
    }

    public void removeMsgListener(LiveMsgListener l) {
        removeLiveMsgListener(l);
    }

    public void addCmdListener(LiveCmdListener l) {
        liveCmdListeners.add(l);
    }

    public void removeCmdListener(LiveCmdListener l) {
        liveCmdListeners.remove(l);
    }

    public void addCommandListener(CommandListener l) {
        commandListeners.add(l);
    }

    public void removeCommandListener(CommandListener l) {
        commandListeners.remove(l);
    }

    public void addCallListener(IMCallStatusListener l) {
        callListeners.add(l);
    }

    public void removeCallListener(IMCallStatusListener l) {
        callListeners.remove(l);
    }

    /** The call listeners, for the call signalling of IMManager. */
    public List<IMCallStatusListener> getCallListeners() {
        // Returns the live list rather than a copy, so IMManager sees later adds and removes.
        return callListeners;
    }

    public void addGiftListener(IMGiftListener l) {
        giftListeners.add(l);
    }

    public void removeGiftListener(IMGiftListener l) {
        giftListeners.remove(l);
    }

    public void addUnreadCountListener(OnTotalUnreadCountListener l) {
        unreadListeners.add(l);
    }

    public void removeUnreadCountListener(OnTotalUnreadCountListener l) {
        unreadListeners.remove(l);
    }
}
