package com.quabeno.live.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Back-end replacement (stubs/server): the in-memory state of the server that BackendServer
 * answers from: accounts and their tokens, users, uploaded files, received events, and the
 * server's own reference data (countries, payment channels, app config). Field names of the
 * nested classes are the JSON names of the app's beans (network/bean, ui/me/bean).
 * Its account rules are its own: a new account starts with no gems, and nothing here ever pays
 * a purchase.
 */
public class BackendState {

    /** A user, in the shape of ui.me.bean.UserInfo. */
    public static class User {
        public long userId;
        public String userName;
        public String headPic = "";
        public int age;
        public String country;
        public String nationalFlag = "";
        public int level;
        public int userType = 1;
        public int status = 1;
        public String email = "";
        public int gender;
        public int vipStatus;
        public int balance;
        public int diamondBalance;
        public int auditStatus;
        public String about = "";
        public int loginType;
        public int newUserFlag = 1;
        public String voiceUrl = "";
        public List<String> photos = new ArrayList<>();
        public List<String> tags = new ArrayList<>();
        public int boostState;
        /** 1: the limited-time gems offer is open to the user; no order is paid here, so it stays open. */
        public int limitedGemsStatus = 1;
        /** A host's per-minute chat price (MeRoutes). */
        public int chatPrice;
        /** A host's auto message: 0 on, 1 off (MeRoutes). */
        public int authMessage;
        /** Last position the app sent in its headers (kept here, not sent to the app). */
        public transient double latitude;
        public transient double longitude;
    }

    /** A gift sent from one user to another (recordGift adds them; ranks are computed from them). */
    public static class GiftRecord {
        public final long fromUserId;
        public final long toUserId;
        public final int value;
        public final long time;

        public GiftRecord(long fromUserId, long toUserId, int value, long time) {
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.value = value;
            this.time = time;
        }
    }

    /** A payment channel, in the shape of PaymentConfigResponse.PaymentConfig. */
    public static class Channel {
        public int id;
        public String channelName;
        public int channelType;
        /** 1 an SDK in the app (Google Play, gems), 2 a web checkout. */
        public int interfaceType;
        public String country;
        public int position;
        transient List<Integer> payTypes;

        Channel(int id, String name, int type, String country, Integer... payTypes) {
            this.id = id;
            this.channelName = name;
            this.channelType = type;
            this.interfaceType = 1;
            this.country = country;
            this.position = id;
            this.payTypes = Arrays.asList(payTypes);
        }
    }

    /** A stored upload. */
    public static class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final AtomicLong nextUserId = new AtomicLong(100001);
    /** "source:openId" to user id. */
    public final Map<String, Long> accounts = new LinkedHashMap<>();
    public final Map<String, Long> tokens = new LinkedHashMap<>();
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    public final List<String> events = new ArrayList<>();
    public final List<Map<String, Object>> countries = new ArrayList<>();
    public final List<Channel> channels = new ArrayList<>();
    public final Map<String, Object> config = new LinkedHashMap<>();
    public final List<GiftRecord> giftRecords = new ArrayList<>();
    /** Push token bindings by user id: the form fields as sent (SystemRoutes). */
    public final Map<Long, Map<String, String>> pushBindings = new LinkedHashMap<>();
    /** Push reports in arrival order: id, click and userId (0 when none is signed in). */
    public final List<Map<String, Object>> pushReports = new ArrayList<>();
    /** Rewarded ads watched to the end and not yet used, per user: only the ad network's callback adds one. */
    public final Map<Long, Integer> completedAds = new LinkedHashMap<>();
    /** "from:to" of each user who greeted another (a SAY_HI chat message through the IM relay). */
    public final java.util.Set<String> greetings = new java.util.HashSet<>();
    /** The social routes (set by SocialRoutes.install): they charge chat gifts and give the feeds their like and hi flags. */
    SocialRoutes social;

    public BackendState() {
        addCountry(1, "United States", "US");
        addCountry(2, "India", "IN");
        addCountry(3, "Brazil", "BR");
        addCountry(4, "Philippines", "PH");
        channels.add(new Channel(1, "Google Play", 1, "ALL", 1, 2));
        Channel payPal = new Channel(2, "PayPal", 2, "ALL", 1);
        payPal.interfaceType = 2;
        channels.add(payPal);
        channels.add(new Channel(3, "Gems", 10, "ALL", 2));
        config.put("beckoningUpperLimit", 20);
        config.put("currencyType", 1);
        config.put("isOpenAudioRoom", 1);
        config.put("audioRoomSitdownFee", 100);
        config.put("gemsLimit", 100);
        config.put("uploadLog", 0);
        config.put("limitedGemsSwitch", 1);
    }

    private void addCountry(int id, String name, String code) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("countryId", id);
        c.put("countryName", name);
        c.put("countryCode", code);
        c.put("englishName", name);
        c.put("status", 1);
        c.put("open", true);
        c.put("free", false);
        countries.add(c);
    }

    /** A user is online while signed in: holding a token (an IM login needs one too). */
    public synchronized boolean online(long userId) {
        return tokens.containsValue(userId);
    }

    /** A gift of value gems sent now; every gift path of the replacement records its gifts here. */
    public synchronized void recordGift(long from, long to, int value) {
        giftRecords.add(new GiftRecord(from, to, value, System.currentTimeMillis()));
    }

    /**
     * A chat message from one user to another came to the IM relay: answers the status of passing
     * it on (200; 1003 when short of gems). A gift of a user who is not a host is charged here by
     * the chat gifts' prices; a host's gift was charged by /gift/send before it was sent.
     */
    public synchronized int chatMessage(long from, long to, JsonObject msg) {
        String msgType = msg.has("msgType") ? msg.get("msgType").getAsString() : "";
        if ("SAY_HI".equals(msgType)) {
            greetings.add(from + ":" + to);
        }
        User sender = users.get(from);
        if (("GIFT".equals(msgType) || "GIFT_GLOBAL".equals(msgType)) && sender != null && sender.userType != SocialRoutes.HOST) {
            JsonObject gift = msg.getAsJsonObject("extensionData");
            return (int) social.sendGift(sender, to, gift.get("id").getAsString(), Math.max(1, gift.get("num").getAsInt())).get("status");
        }
        return 200;
    }

    public synchronized User userOfToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized User accountUser(int source, String openId) {
        Long id = accounts.get(source + ":" + openId);
        return id == null ? null : users.get(id);
    }

    public synchronized User createAccount(int source, String openId) {
        User u = new User();
        u.userId = nextUserId.getAndIncrement();
        u.loginType = source;
        users.put(u.userId, u);
        accounts.put(source + ":" + openId, u.userId);
        return u;
    }

    /** A fresh token for the user; earlier tokens of the user stop working. */
    public synchronized String issueToken(User u) {
        tokens.values().removeIf(id -> id == u.userId);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userId);
        return token;
    }

    public synchronized String storeFile(String extension, String contentType, byte[] bytes) {
        String name = UUID.randomUUID().toString().replace("-", "") + extension;
        files.put(name, new StoredFile(contentType, bytes));
        return name;
    }
}
