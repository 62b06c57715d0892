package com.quabeno.live.server;

import com.quabeno.live.server.BackendServer.Request;
import com.quabeno.live.server.BackendState.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static com.quabeno.live.server.BackendServer.envelope;
import static com.quabeno.live.server.BackendServer.fail;
import static com.quabeno.live.server.BackendServer.ok;

/**
 * Back-end replacement (stubs/server): the endpoints of calls, call ratings, host streaming,
 * host verification video and voice rooms.
 * Rules: a call may start when the caller is VIP and holds at least one minute of the callee's
 * price (the callee asking about the call that rings from its caller is judged on the caller); a
 * video call is priced by its host (the host's own price, whichever side asks); a call
 * is charged per started minute of its duration ({@link #endCall}), at most the caller's balance,
 * and the callee earns what was charged. Only hosts stream. A voice room is
 * created by a VIP or a host, with a known topic and a title of 1 to 30 characters; paid room time
 * and gifts are taken from the payer's gems (code 1003 when short), gifts are earned by their
 * receivers. Seats 1 to 8: the owner locks, unlocks, mutes and removes; a member sits on a free
 * seat (1006 when taken) and stands up.
 */
public final class LiveRoutes {
    static final int VOICE_PRICE = 30;
    static final int SEATS = 8;
    /** The user type of hosts. */
    static final int HOST = 5;

    /** A call set up through account/info. */
    public static class Call {
        public long callId;
        public long callerId;
        public long calleeId;
        public int mediaType;
        public int price;
        public long charged = -1;
        /** How long it lasted once answered, in seconds; -1 until it ends. */
        public long seconds = -1;
    }

    /** A host's stream. */
    public static class Stream {
        public long streamId;
        public long userId;
        public long start;
        public long end;
    }

    /** A voice room, in the shape of network/bean/RoomInfo. */
    public static class Room {
        public long id;
        public long userId;
        public String name;
        public int topicType;
        public int gameType;
        public int roomType;
        public int status = 1;
        public long ctime;
        public long utime;
        /** Milliseconds of paid time left, worked out when answered. */
        public long expire;
        public int score;
        public int validTime;
        public String countryCode = "";
        public int diamond;
        public String headPic = "";
        public boolean liked;
        public String topicName;
        public String countryIcon = "";
        public int isOnline = 1;
        transient long expireAt;
        transient final Set<Long> online = new LinkedHashSet<>();
        transient final Seat[] seats = new Seat[SEATS];
        transient final Map<Long, Integer> contributions = new LinkedHashMap<>();
        transient final List<Map<String, Object>> giftRecords = new ArrayList<>();
    }

    /** A seat, in the shape of network/bean/SeatInfo. */
    public static class Seat {
        public long roomId;
        public long userId;
        /** 0 free, 1 locked, 2 taken. */
        public int status;
        /** 0 microphone on, 1 microphone off by the owner. */
        public int supportMic;
        public long hostId;
        public int seatId;
        public long startTime;
        public long endTime;
        public long leftTime;
        public Map<String, Object> userInfo;
    }

    public final Map<Long, Call> calls = new LinkedHashMap<>();
    public final List<Map<String, Object>> evaluations = new ArrayList<>();
    public final Map<Long, Stream> streams = new LinkedHashMap<>();
    public final Map<Long, Map<String, Object>> videos = new LinkedHashMap<>();
    public final Map<Long, Room> rooms = new LinkedHashMap<>();
    public final List<Map<String, Object>> topics = new ArrayList<>();
    public final List<Map<String, Object>> prices = new ArrayList<>();
    public final List<Map<String, Object>> gifts = new ArrayList<>();
    private final AtomicLong nextId = new AtomicLong(5001);
    private final BackendState state;
    /** The IM relay that posts the rooms' gifts to their members (set by the relay), or null. */
    volatile ImRelay relay;

    private static final Map<BackendState, LiveRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    private LiveRoutes(BackendState state) {
        this.state = state;
        addTopic(1, "Chat", 1);
        addTopic(2, "Music", 0);
        addTopic(3, "Games", 0);
        addTopic(4, "Friends", 0);
        addPrice(1, 30, 100);
        addPrice(2, 60, 180);
        addPrice(3, 120, 320);
        addGift("1", 10);
        addGift("2", 50);
        addGift("3", 200);
    }

    /** The routes' state of a server, for tests and for the IM relay's call end. */
    public static LiveRoutes of(BackendServer server) {
        return ALL.get(server.state);
    }

    /** The number of streams the user has ended. */
    static int endedStreams(BackendState state, long userId) {
        LiveRoutes r = ALL.get(state);
        int n = 0;
        synchronized (r) {
            for (Stream s : r.streams.values()) {
                n += s.userId == userId && s.end > 0 ? 1 : 0;
            }
        }
        return n;
    }

    /** The calls to userId that were answered and lasted at least the given seconds. */
    static int answeredCalls(BackendState state, long userId, long seconds) {
        LiveRoutes r = ALL.get(state);
        int n = 0;
        synchronized (r) {
            for (Call c : r.calls.values()) {
                n += c.calleeId == userId && c.seconds >= seconds ? 1 : 0;
            }
        }
        return n;
    }

    static void install(BackendServer server) {
        LiveRoutes r = new LiveRoutes(server.state);
        ALL.put(server.state, r);
        server.route("/api/v1/users/account/info", req -> r.signedIn(req, me -> r.accountInfo(me, req, "userId")));
        server.route("/api/v1/streaming/prepare", req -> r.signedIn(req, me -> r.accountInfo(me, req, "anchorId")));
        server.route("/api/v1/mediacallEvaluate/add", req -> r.signedIn(req, me -> r.evaluate(me, req)));
        server.route("/api/v1/streaming/start", req -> r.signedIn(req, r::startStream));
        server.route("/api/v1/streaming/end", req -> r.signedIn(req, me -> r.endStream(me, req)));
        server.route("/api/v1/anchorRecording/config", req -> r.signedIn(req, r::recordConfig));
        server.route("/api/v1/users/video/recording", req -> r.signedIn(req, me -> r.videoRecording(me, req)));
        server.route("/api/v1/users/video/info", req -> r.signedIn(req, me -> r.videoInfo(me, req)));
        server.route("/api/v1/voiceroom/topic/list", req -> r.signedIn(req, me -> ok(r.topicList(me, req))));
        server.route("/api/v1/voiceroom/price", req -> r.signedIn(req, me -> ok(map("priceList", r.prices))));
        server.route("/api/v1/voiceroom/feed", req -> r.signedIn(req, me -> r.feed(req)));
        server.route("/api/v1/voiceroom/prepare", req -> r.signedIn(req, r::prepare));
        server.route("/api/v1/voiceroom/create", req -> r.signedIn(req, me -> r.create(me, req)));
        server.route("/api/v1/voiceroom/room/update", req -> r.signedIn(req, me -> r.update(me, req)));
        server.route("/api/v1/voiceroom/room/renew", req -> r.signedIn(req, me -> r.renew(me, req)));
        server.route("/api/v1/voiceroom/room/info", req -> r.signedIn(req, me -> r.roomInfo(me, req)));
        server.route("/api/v1/voiceroom/seat/info", req -> r.signedIn(req, me -> r.inRoom(req, room -> ok(map("seatList", r.seatList(room))))));
        server.route("/api/v1/voiceroom/seat/operation", req -> r.signedIn(req, me -> r.seatOperation(me, req)));
        server.route("/api/v1/voiceroom/online/users", req -> r.signedIn(req, me -> r.inRoom(req, room -> r.onlineUsers(room, req))));
        server.route("/api/v1/voiceroom/user/info", req -> r.signedIn(req, me -> r.inRoom(req, room -> r.roomUser(me, room, req))));
        server.route("/api/v1/voiceroom/exitRoom", req -> r.signedIn(req, me -> r.inRoom(req, room -> r.exit(me, room))));
        server.route("/api/v1/voiceroom/gift/list", req -> r.signedIn(req, me -> ok(map("giftList", r.giftList(req)))));
        server.route("/api/v1/voiceroom/gift/send", req -> r.signedIn(req, me -> r.inRoom(req, room -> r.sendGift(me, room, req))));
        server.route("/api/v1/voiceroom/gift/record", req -> r.signedIn(req, me -> r.inRoom(req, room -> ok(map("record", page(room.giftRecords, req))))));
        server.route("/api/v1/voiceroom/rank/daily", req -> r.signedIn(req, me -> r.inRoom(req, r::rank)));
        server.route("/api/v1/voiceroom/rank/weekly", req -> r.signedIn(req, me -> r.inRoom(req, r::rank)));
    }

    // ---- calls and streaming ----

    private Map<String, Object> accountInfo(User me, Request req, String targetField) {
        User target = state.users.get(parseLong(req.field(targetField), -1));
        int mediaType = (int) parseLong(req.field("mediaType"), 2);
        // A call is priced by its host, whichever side asks: the callee host asks about its caller.
        User host = target != null && target.userType != HOST && me.userType == HOST ? me : target;
        int price = target == null ? 0 : (mediaType == 1 ? VOICE_PRICE : MeRoutes.currentPrice(host));
        Call call = new Call();
        // The callee asking about the call that its caller started and that rings now judges the caller, who pays.
        ImRelay ims = relay;
        boolean ringing = target != null && ims != null && ims.rings(target.userId, me.userId);
        User payer = me;
        synchronized (this) {
            for (Call c : calls.values()) {
                if (ringing && c.callerId == target.userId && c.calleeId == me.userId && c.charged < 0) {
                    payer = target;
                }
            }
            call.callId = nextId.getAndIncrement();
            call.callerId = me.userId;
            call.calleeId = target == null ? 0 : target.userId;
            call.mediaType = mediaType;
            call.price = price;
            if (target != null && payer == me) {
                calls.put(call.callId, call);
            }
        }
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("userId", me.userId);
        account.put("balance", me.balance);
        account.put("status", me.status);
        account.put("membership", me.vipStatus);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isEnableLive", me.userType == HOST);
        result.put("isEnableCall", target != null && payer.vipStatus == 1 && payer.balance >= price);
        result.put("isEnableLiveCall", target != null && target.userType == HOST);
        result.put("account", account);
        result.put("roomId", target == null ? "" : "call" + call.callId);
        result.put("streamId", target == null ? "" : String.valueOf(call.callId));
        result.put("videoUrl", "");
        result.put("isShowPrice", 1);
        result.put("price", price);
        result.put("hostPrice", price);
        result.put("userType", target == null ? 0 : target.userType);
        result.put("trueAnchorId", target == null ? "" : String.valueOf(target.userId));
        return ok(result);
    }

    /**
     * Ends the latest call between the two users after the given seconds and charges it: each
     * started minute costs the price, at most the caller's balance. Answers the gems charged, or
     * -1 when there is no such call or it was charged already.
     */
    public synchronized long endCall(long callerId, long calleeId, long seconds) {
        Call call = null;
        for (Call c : calls.values()) {
            if (c.callerId == callerId && c.calleeId == calleeId && c.charged < 0) {
                call = c;
            }
        }
        if (call == null || seconds < 0) {
            return -1;
        }
        User caller = state.users.get(callerId);
        User callee = state.users.get(calleeId);
        long cost = Math.min(((seconds + 59) / 60) * call.price, caller.balance);
        caller.balance -= cost;
        callee.diamondBalance += cost;
        call.charged = cost;
        call.seconds = seconds;
        return cost;
    }

    private Map<String, Object> evaluate(User me, Request req) {
        int star = (int) parseLong(req.field("star"), 0);
        if (star < 1 || star > 5) {
            return fail(400, "star must be 1 to 5");
        }
        long target = parseLong(req.field("userId"), -1);
        if (!state.users.containsKey(target) || target == me.userId) {
            return fail(404, "no such user");
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("fromUserId", me.userId);
        e.put("userId", target);
        e.put("star", star);
        e.put("label", req.field("label") == null ? "" : req.field("label"));
        e.put("description", req.field("description") == null ? "" : req.field("description"));
        synchronized (this) {
            evaluations.add(e);
        }
        return ok("success");
    }

    private synchronized Map<String, Object> startStream(User me) {
        if (me.userType != HOST) {
            return fail(403, "only hosts stream");
        }
        for (Stream s : streams.values()) {
            if (s.userId == me.userId && s.end == 0) {
                return ok(map("streamId", s.streamId));
            }
        }
        Stream s = new Stream();
        s.streamId = nextId.getAndIncrement();
        s.userId = me.userId;
        s.start = System.currentTimeMillis();
        streams.put(s.streamId, s);
        return ok(map("streamId", s.streamId));
    }

    private synchronized Map<String, Object> endStream(User me, Request req) {
        Stream s = streams.get(parseLong(req.field("streamId"), -1));
        if (s == null || s.userId != me.userId) {
            return fail(404, "no such stream");
        }
        if (s.end == 0) {
            s.end = System.currentTimeMillis();
        }
        return ok((s.end - s.start) / 1000);
    }

    private synchronized Map<String, Object> recordConfig(User me) {
        Map<String, Object> video = videos.get(me.userId);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isRecording", me.userType == HOST && (video == null || (int) video.get("status") == 3));
        result.put("recordingStartTime", 0);
        result.put("recordingDuration", 60);
        result.put("minRecordingDuration", 5);
        return ok(result);
    }

    /** Stores the host's clip for review (status 1; 2 approved, 3 refused); only a clip uploaded here is taken. */
    private Map<String, Object> videoRecording(User me, Request req) {
        String url = req.field("videoUrl");
        if (url == null || !url.startsWith(req.baseUrl + "files/") || !state.files.containsKey(url.substring((req.baseUrl + "files/").length()))) {
            return fail(400, "no such uploaded video");
        }
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("userId", me.userId);
        video.put("videoUrl", url);
        video.put("ctime", System.currentTimeMillis());
        video.put("status", 1);
        synchronized (this) {
            videos.put(me.userId, video);
        }
        return ok("success");
    }

    private synchronized Map<String, Object> videoInfo(User me, Request req) {
        long userId = parseLong(req.field("userId"), me.userId);
        return ok(map("video", videos.get(userId)));
    }

    // ---- voice rooms ----

    private Map<String, Object> feed(Request req) {
        int topicType = (int) parseLong(req.field("topicType"), 0);
        String country = req.field("countryCode");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            List<Room> sorted = new ArrayList<>(rooms.values());
            sorted.sort(Comparator.comparingInt((Room r) -> r.online.size()).reversed());
            for (Room room : sorted) {
                if (room.status == 1 && remaining(room) > 0 && (topicType == 0 || room.topicType == topicType)
                        && (country == null || country.isEmpty() || "0".equals(country) || country.equalsIgnoreCase(room.countryCode))) {
                    Map<String, Object> item = roomMap(room);
                    item.put("total", room.online.size());
                    item.put("seatInfo", seatList(room));
                    list.add(item);
                }
            }
        }
        return ok(map("roomList", page(list, req)));
    }

    private synchronized Map<String, Object> prepare(User me) {
        Room own = ownRoom(me.userId);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("roomId", own == null ? 0 : own.id);
        result.put("roomType", own == null ? roomTypeOf(me) : own.roomType);
        result.put("topicList", topics);
        result.put("gameList", new ArrayList<>());
        return ok(result);
    }

    /** Type 1 (the own room's edit screen): the own room's topic is marked selected. */
    private synchronized List<Map<String, Object>> topicList(User me, Request req) {
        Room own = "1".equals(req.field("type")) ? ownRoom(me.userId) : null;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : topics) {
            Map<String, Object> m = new LinkedHashMap<>(t);
            m.put("select", own != null && own.topicType == (int) t.get("topicType"));
            list.add(m);
        }
        return list;
    }

    private synchronized Map<String, Object> create(User me, Request req) {
        if (me.vipStatus != 1 && me.userType != HOST) {
            return fail(1005, "only VIP members create rooms");
        }
        if (ownRoom(me.userId) != null) {
            return fail(1006, "you have a room");
        }
        Map<String, Object> checked = checkRoomFields(req);
        if (checked != null) {
            return checked;
        }
        Map<String, Object> price = priceOf((int) parseLong(req.field("priceId"), 0));
        if (price == null && me.userType != HOST) {
            return fail(400, "no such price");
        }
        if (price != null && me.balance < (int) price.get("diamond")) {
            return fail(1003, "not enough gems");
        }
        Room room = new Room();
        room.id = nextId.getAndIncrement();
        room.userId = me.userId;
        room.roomType = roomTypeOf(me);
        room.ctime = room.utime = System.currentTimeMillis();
        room.expireAt = room.ctime;
        room.headPic = me.headPic;
        room.countryCode = me.country == null ? "" : me.country;
        applyRoomFields(room, req);
        pay(me, room, price);
        for (int i = 0; i < SEATS; i++) {
            Seat seat = new Seat();
            seat.roomId = room.id;
            seat.seatId = i + 1;
            seat.hostId = me.userId;
            room.seats[i] = seat;
        }
        rooms.put(room.id, room);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("roomId", room.id);
        result.put("roomType", room.roomType);
        return ok(result);
    }

    private synchronized Map<String, Object> update(User me, Request req) {
        Room room = rooms.get(parseLong(req.field("roomId"), -1));
        if (room == null || room.userId != me.userId) {
            return fail(404, "not your room");
        }
        Map<String, Object> checked = checkRoomFields(req);
        if (checked != null) {
            return checked;
        }
        Map<String, Object> price = priceOf((int) parseLong(req.field("priceId"), 0));
        if (price != null && me.balance < (int) price.get("diamond")) {
            return fail(1003, "not enough gems");
        }
        applyRoomFields(room, req);
        pay(me, room, price);
        return ok(remaining(room));
    }

    private synchronized Map<String, Object> renew(User me, Request req) {
        Room room = rooms.get(parseLong(req.field("roomId"), -1));
        if (room == null || room.userId != me.userId) {
            return fail(30002, "not your room");
        }
        Map<String, Object> price = priceOf((int) parseLong(req.field("priceId"), 0));
        if (price == null) {
            return fail(400, "no such price");
        }
        if (me.balance < (int) price.get("diamond")) {
            return fail(1003, "not enough gems");
        }
        pay(me, room, price);
        return ok(remaining(room));
    }

    /** Entering a room: the user counts as online there until exitRoom. */
    private synchronized Map<String, Object> roomInfo(User me, Request req) {
        Room room = rooms.get(parseLong(req.field("roomId"), -1));
        if (room == null || room.status != 1) {
            return fail(30002, "no such room");
        }
        room.online.add(me.userId);
        return ok(map("roomInfo", roomMap(room)));
    }

    private Map<String, Object> seatOperation(User me, Request req) {
        int seatId = (int) parseLong(req.field("seatId"), -1);
        int action = (int) parseLong(req.field("actionType"), -1);
        return inRoom(req, room -> {
            if (seatId < 1 || seatId > SEATS) {
                return fail(400, "no such seat");
            }
            Seat seat = room.seats[seatId - 1];
            boolean owner = room.userId == me.userId;
            if (action >= 1 && action <= 5 && !owner) {
                return fail(1005, "only the owner");
            }
            switch (action) {
                case 1:
                case 2:
                    if (seat.status == 2) {
                        return envelope(1006, "seat taken", seatAction(seat, action));
                    }
                    seat.status = action == 1 ? 1 : 0;
                    break;
                case 3:
                    free(seat);
                    break;
                case 4:
                case 5:
                    if (seat.status != 2) {
                        return fail(400, "seat is free");
                    }
                    seat.supportMic = action == 4 ? 1 : 0;
                    break;
                case 6:
                case 8:
                    if (seat.status != 0) {
                        return envelope(1006, "seat taken", seatAction(seat, action));
                    }
                    for (Seat s : room.seats) {
                        if (s.userId == me.userId) {
                            free(s);
                        }
                    }
                    int fee = room.roomType == 1 || owner ? 0 : intConfig("audioRoomSitdownFee");
                    if (me.balance < fee) {
                        return fail(1003, "not enough gems");
                    }
                    me.balance -= fee;
                    room.online.add(me.userId);
                    seat.status = 2;
                    seat.userId = me.userId;
                    seat.supportMic = 0;
                    seat.startTime = System.currentTimeMillis();
                    seat.leftTime = remaining(room);
                    seat.userInfo = userInfo(me);
                    break;
                case 7:
                    if (seat.userId != me.userId) {
                        return fail(400, "not your seat");
                    }
                    free(seat);
                    break;
                default:
                    return fail(400, "no such action");
            }
            return ok(seatAction(seat, action));
        });
    }

    private Map<String, Object> onlineUsers(Room room, Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (long id : room.online) {
            User u = state.users.get(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", id);
            m.put("userName", u.userName);
            m.put("headPic", u.headPic);
            m.put("age", u.age);
            m.put("isSeat", seatOf(room, id) != null);
            m.put("contribute", room.contributions.getOrDefault(id, 0));
            list.add(m);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("onlineUsers", page(list, req));
        result.put("total", list.size());
        return ok(result);
    }

    private Map<String, Object> roomUser(User me, Room room, Request req) {
        User u = state.users.get(parseLong(req.field("userId"), -1));
        if (u == null) {
            return fail(404, "no such user");
        }
        Seat seat = seatOf(room, u.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("userName", u.userName);
        m.put("headPic", u.headPic);
        m.put("countryIcon", u.nationalFlag);
        m.put("userType", u.userType);
        m.put("contribute", room.contributions.getOrDefault(u.userId, 0));
        m.put("roomType", room.roomType);
        m.put("host", room.userId == u.userId);
        m.put("sit", seat != null);
        m.put("seatId", seat == null ? 0 : seat.seatId);
        return ok(m);
    }

    private Map<String, Object> exit(User me, Room room) {
        room.online.remove(me.userId);
        Seat seat = seatOf(room, me.userId);
        if (seat != null) {
            free(seat);
        }
        return ok("success");
    }

    /** receiver: the receivers' user ids, comma separated; each gets num gifts. */
    private Map<String, Object> sendGift(User me, Room room, Request req) {
        Map<String, Object> gift = null;
        for (Map<String, Object> g : gifts) {
            if (g.get("id").equals(req.field("giftId"))) {
                gift = SocialRoutes.withPicture(g, req);
            }
        }
        int num = (int) parseLong(req.field("num"), 0);
        List<User> receivers = new ArrayList<>();
        for (String id : String.valueOf(req.field("receiver")).split(",")) {
            User u = state.users.get(parseLong(id.trim(), -1));
            if (u != null && u.userId != me.userId) {
                receivers.add(u);
            }
        }
        if (gift == null || num < 1 || receivers.isEmpty()) {
            return fail(400, "no such gift or receiver");
        }
        int each = (int) gift.get("diamond") * num;
        if (me.balance < each * receivers.size()) {
            return fail(1003, "not enough gems");
        }
        for (User u : receivers) {
            me.balance -= each;
            u.diamondBalance += each;
            room.contributions.merge(me.userId, each, Integer::sum);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("userId", me.userId);
            record.put("fromUserName", me.userName);
            record.put("toUserName", u.userName);
            record.put("headPic", me.headPic);
            record.put("giftIcon", gift.get("image"));
            record.put("giftNum", num);
            room.giftRecords.add(0, record);
            state.recordGift(me.userId, u.userId, each);
            if (relay != null) {
                relay.postToRoom(room.id, liveGift(me, u, gift, num, room.id));
            }
        }
        return ok("success");
    }

    /** The room's gifts, each with the served placeholder picture. */
    private List<Map<String, Object>> giftList(Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : gifts) {
            list.add(SocialRoutes.withPicture(g, req));
        }
        return list;
    }

    /** The room's LIVE_GIFT message (com.cloud.im LiveMsg with its GiftExt) of a gift from me to u. */
    private static Map<String, Object> liveGift(User me, User u, Map<String, Object> gift, int num, long roomId) {
        Map<String, Object> info = new LinkedHashMap<>(gift);
        info.put("num", num);
        info.put("effect", "");
        info.put("giftType", "NORMAL");
        Map<String, Object> receiver = new LinkedHashMap<>();
        receiver.put("uid", u.userId);
        receiver.put("nickname", u.userName);
        receiver.put("avatar", u.headPic);
        receiver.put("userType", u.userType);
        Map<String, Object> ext = map("@t", "GiftExt");
        ext.put("giftInfo", info);
        ext.put("userInfo", receiver);
        Map<String, Object> msg = map("msgId", java.util.UUID.randomUUID().toString());
        msg.put("roomId", roomId);
        msg.put("msgType", "LIVE_GIFT");
        msg.put("fromUin", me.userId);
        msg.put("fromNick", me.userName);
        msg.put("fromAvatar", me.headPic);
        msg.put("fromUserType", me.userType);
        msg.put("needAddToList", true);
        msg.put("extData", ext);
        return msg;
    }

    private Map<String, Object> rank(Room room) {
        List<Map.Entry<Long, Integer>> entries = new ArrayList<>(room.contributions.entrySet());
        entries.sort(Map.Entry.<Long, Integer>comparingByValue().reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : entries) {
            User u = state.users.get(e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", u.userId);
            m.put("userName", u.userName);
            m.put("headPic", u.headPic);
            m.put("contribute", e.getValue());
            m.put("rank", list.size() + 1);
            list.add(m);
        }
        return ok(list);
    }

    // ---- helpers ----

    private interface Handler {
        Map<String, Object> apply(User me);
    }

    private interface RoomHandler {
        Map<String, Object> apply(Room room);
    }

    private Map<String, Object> signedIn(Request req, Handler handler) {
        User me = state.userOfToken(req.header("token"));
        if (me == null) {
            return fail(401, "not signed in");
        }
        synchronized (state) {
            return handler.apply(me);
        }
    }

    private synchronized Map<String, Object> inRoom(Request req, RoomHandler handler) {
        Room room = rooms.get(parseLong(req.field("roomId"), -1));
        if (room == null) {
            return fail(30002, "no such room");
        }
        return handler.apply(room);
    }

    private Map<String, Object> checkRoomFields(Request req) {
        String name = req.field("name") == null ? "" : req.field("name").trim();
        if (name.isEmpty() || name.length() > 30) {
            return fail(400, "the title must have 1 to 30 characters");
        }
        if (topicOf((int) parseLong(req.field("topicType"), -1)) == null) {
            return fail(400, "no such topic");
        }
        return null;
    }

    private void applyRoomFields(Room room, Request req) {
        room.name = req.field("name").trim();
        room.topicType = (int) parseLong(req.field("topicType"), 0);
        room.topicName = (String) topicOf(room.topicType).get("name");
        room.gameType = (int) parseLong(req.field("gameType"), 0);
        room.utime = System.currentTimeMillis();
    }

    private void pay(User me, Room room, Map<String, Object> price) {
        if (price == null) {
            if (room.expireAt < System.currentTimeMillis()) {
                room.expireAt = System.currentTimeMillis() + 24L * 3600 * 1000;
            }
            return;
        }
        int minutes = (int) price.get("validTime");
        me.balance -= (int) price.get("diamond");
        room.diamond += (int) price.get("diamond");
        room.validTime += minutes;
        room.expireAt = Math.max(room.expireAt, System.currentTimeMillis()) + minutes * 60000L;
    }

    private long remaining(Room room) {
        return Math.max(0, room.expireAt - System.currentTimeMillis());
    }

    private Map<String, Object> roomMap(Room room) {
        room.expire = remaining(room);
        room.score = room.contributions.values().stream().mapToInt(Integer::intValue).sum();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", room.id);
        m.put("userId", room.userId);
        m.put("name", room.name);
        m.put("topicType", room.topicType);
        m.put("topicName", room.topicName);
        m.put("gameType", room.gameType);
        m.put("roomType", room.roomType);
        m.put("status", room.status);
        m.put("ctime", room.ctime);
        m.put("utime", room.utime);
        m.put("expire", room.expire);
        m.put("score", room.score);
        m.put("validTime", room.validTime);
        m.put("countryCode", room.countryCode);
        m.put("countryIcon", room.countryIcon);
        m.put("diamond", room.diamond);
        m.put("headPic", room.headPic);
        m.put("liked", room.liked);
        m.put("isOnline", state.users.containsKey(room.userId) ? 1 : 0);
        return m;
    }

    private List<Seat> seatList(Room room) {
        for (Seat seat : room.seats) {
            if (seat.status == 2) {
                seat.leftTime = remaining(room);
            }
        }
        List<Seat> list = new ArrayList<>();
        Collections.addAll(list, room.seats);
        return list;
    }

    private Map<String, Object> seatAction(Seat seat, int action) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("seatInfo", seat);
        m.put("actionType", action);
        return m;
    }

    private static void free(Seat seat) {
        seat.status = 0;
        seat.userId = 0;
        seat.supportMic = 0;
        seat.endTime = System.currentTimeMillis();
        seat.userInfo = null;
    }

    private static Seat seatOf(Room room, long userId) {
        for (Seat s : room.seats) {
            if (s.status == 2 && s.userId == userId) {
                return s;
            }
        }
        return null;
    }

    private Room ownRoom(long userId) {
        for (Room room : rooms.values()) {
            if (room.userId == userId && room.status == 1) {
                return room;
            }
        }
        return null;
    }

    /** Hosts' rooms are type 2, other users' type 1. */
    private static int roomTypeOf(User me) {
        return me.userType == HOST ? 2 : 1;
    }

    private Map<String, Object> userInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("userName", u.userName);
        m.put("headPic", u.headPic);
        m.put("age", u.age);
        m.put("type", u.userType);
        return m;
    }

    private Map<String, Object> topicOf(int topicType) {
        for (Map<String, Object> t : topics) {
            if ((int) t.get("topicType") == topicType) {
                return t;
            }
        }
        return null;
    }

    private Map<String, Object> priceOf(int id) {
        for (Map<String, Object> p : prices) {
            if ((int) p.get("id") == id) {
                return p;
            }
        }
        return null;
    }

    private int intConfig(String name) {
        Object v = state.config.get(name);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    private void addTopic(int type, String name, int hot) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", type);
        t.put("topicType", type);
        t.put("name", name);
        t.put("isHot", hot);
        t.put("status", 1);
        t.put("ctime", 0L);
        topics.add(t);
    }

    private void addPrice(int id, int minutes, int diamond) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", id);
        p.put("validTime", minutes);
        p.put("packageType", 1);
        p.put("status", 1);
        p.put("diamond", diamond);
        p.put("ctime", 0L);
        p.put("isHot", id == 2 ? 1 : 0);
        p.put("unit", 1);
        prices.add(p);
    }

    private void addGift(String id, int diamond) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", id);
        g.put("image", "");
        g.put("diamond", diamond);
        gifts.add(g);
    }

    private static <T> List<T> page(List<T> list, Request req) {
        int index = (int) Math.max(1, parseLong(req.field("pageIndex"), 1));
        int size = (int) Math.max(1, parseLong(req.field("pageSize"), 20));
        int from = Math.min(list.size(), (index - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static long parseLong(String s, long fallback) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
