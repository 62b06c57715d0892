package com.quabeno.live.server;

import com.quabeno.live.server.BackendServer.Request;
import com.quabeno.live.server.BackendState.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import static com.quabeno.live.server.BackendServer.fail;
import static com.quabeno.live.server.BackendServer.ok;

/**
 * Back-end replacement (stubs/server): the endpoints of profiles, likes, visitors, reports,
 * blocks, chat gifts and balances, private photos, quick replies, the chat bonus task,
 * translation and the online hosts list.
 * Rules: a user is online while signed in (holds a token); viewing another user's profile records
 * a visit; a like is kept once and shows in both lists; a report needs a reason (0 to 3) or a text;
 * a gift costs its price times the count from the sender's gems (code 1003 when short), is shown on
 * both gift walls and counts for the ranks (BackendState.recordGift); unlocking a private
 * photo costs the configured price (viewPrivacyImagePrice) once; translations are free up to
 * FREE_TRANSLATIONS, then need a bought package (TRANSLATION_PRICE gems); the bonus task pays
 * BONUS_GEMS once per chat peer.
 */
final class SocialRoutes {
    static final int FREE_TRANSLATIONS = 3;
    static final int TRANSLATION_PRICE = 20;
    static final int TRANSLATION_PACKAGE = 50;
    static final int BONUS_GEMS = 10;
    static final int HOST = 5;

    private final BackendState state;
    private final Map<Long, Set<Long>> likes = new HashMap<>();
    private final Map<Long, Map<Long, Long>> visits = new HashMap<>();
    private final Map<Long, Set<Long>> blocks = new HashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    private final List<Map<String, Object>> gifts = new ArrayList<>();
    final List<long[]> giftRecords = new ArrayList<>();
    private final Map<Long, Set<String>> unlocked = new HashMap<>();
    private final Map<Long, Integer> translations = new HashMap<>();
    private final Map<Long, Integer> translationCredit = new HashMap<>();
    private final Map<Long, Set<Long>> bonusPaid = new HashMap<>();
    private final Map<Long, List<Map<String, Object>>> customReplies = new HashMap<>();
    private final Map<Integer, List<String>> replies = new LinkedHashMap<>();
    private final AtomicLong nextReplyId = new AtomicLong(1);
    /** The gifts' picture, a plain 16x16 placeholder that BackendServer serves at /gift.png. */
    static final byte[] GIFT_PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mP4uoWBJMQwqmFUw/DVAADmNakQZdtLsQAAAABJRU5ErkJggg==");

    private SocialRoutes(BackendState state) {
        this.state = state;
        addGift("1", 10);
        addGift("2", 50);
        addGift("3", 100);
        addGift("4", 500);
        replies.put(1, Arrays.asList("Hi, how are you?", "Nice to meet you"));
        replies.put(2, Arrays.asList("What do you like to do?", "Do you like music?"));
    }

    private void addGift(String id, int price) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", id);
        g.put("image", "");
        g.put("diamond", price);
        g.put("effect", "");
        g.put("effectMd5", "");
        g.put("global", 0);
        g.put("used", 0);
        g.put("upperLimit", 0);
        gifts.add(g);
    }

    static void install(BackendServer server) {
        SocialRoutes r = new SocialRoutes(server.state);
        server.state.social = r;
        r.on(server, "/api/v1/users/userInfo", me -> req -> r.details(me, req));
        r.on(server, "/api/v1/concern/createConcerns", me -> req -> r.like(me, req, true));
        r.on(server, "/api/v1/concern/removeConcerns", me -> req -> r.like(me, req, false));
        r.on(server, "/api/v1/concern/likedList", me -> req -> ok(r.users(r.likedBy(me.userId), req, false)));
        r.on(server, "/api/v1/concern/likedMeList", me -> req -> r.likedMe(me, req));
        r.on(server, "/api/v1/concern/seeYouList", me -> req -> r.seeMe(me, req));
        r.on(server, "/api/v1/report/add", me -> req -> r.report(me, req));
        r.on(server, "/api/v1/users/pullBlack", me -> req -> r.block(me, req));
        r.on(server, "/api/v1/users/pullBlackList", me -> req -> ok(new ArrayList<>(r.blocks.getOrDefault(me.userId, new LinkedHashSet<>()))));
        r.on(server, "/api/v1/gift/all/list", me -> req -> ok(r.giftList(req)));
        r.on(server, "/api/v1/gift/chat/list", me -> req -> ok(r.giftList(req)));
        r.on(server, "/api/v1/gift/send", me -> req -> r.sendGift(me, req));
        r.on(server, "/api/v1/gift/userinfo", me -> req -> r.giftWall(req));
        r.on(server, "/api/v1/gift/rank/user", me -> req -> r.giftRank(req));
        r.on(server, "/api/v1/users/view/image", me -> req -> r.unlock(me, req));
        r.on(server, "/api/v1/quickReply/tab/list", me -> req -> r.replyTabs());
        r.on(server, "/api/v1/quickReply/list", me -> req -> r.replyList(me, req));
        r.on(server, "/api/v1/quickReply/custom/add", me -> req -> r.addReply(me, req));
        r.on(server, "/api/v1/quickReply/custom/delete", me -> req -> r.deleteReplies(me, req));
        r.on(server, "/api/v1/bonusTask/complete", me -> req -> r.bonus(me, req));
        r.on(server, "/api/v1/translation/translate", me -> req -> r.translate(me, req));
        r.on(server, "/api/v1/translation/buy", me -> req -> r.buyTranslation(me));
        r.on(server, "/api/v1/users/anchor/onLine/list", me -> req -> r.onlineHosts(me));
    }

    private void on(BackendServer server, String path, Function<User, Function<Request, Map<String, Object>>> handler) {
        server.route(path, req -> {
            User me = state.userOfToken(req.header("token"));
            if (me == null) {
                return fail(401, "not signed in");
            }
            synchronized (state) {
                return handler.apply(me).apply(req);
            }
        });
    }

    private Map<String, Object> details(User me, Request req) {
        User u = state.users.get(parseLong(req.field("userId")));
        if (u == null || blocked(u.userId, me.userId)) {
            return BackendServer.envelope(2000, "no such user", null);
        }
        if (u.userId != me.userId) {
            visits.computeIfAbsent(u.userId, k -> new LinkedHashMap<>()).remove(me.userId);
            visits.get(u.userId).put(me.userId, System.currentTimeMillis());
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userId", u.userId);
        d.put("userName", u.userName);
        d.put("country", u.country);
        d.put("countryCode", u.country);
        d.put("age", u.age);
        d.put("sex", u.gender);
        d.put("realPic", u.headPic);
        d.put("nationalFlag", u.nationalFlag);
        d.put("album", u.photos);
        d.put("isOnLine", state.online(u.userId));
        putFlags(d, me, u);
        d.put("voiceUrl", u.voiceUrl);
        d.put("type", u.userType);
        d.put("likeMeCount", likersOf(u.userId).size());
        d.put("pullBlack", blocked(me.userId, u.userId));
        d.put("level", u.level);
        d.put("description", u.about);
        List<Map<String, Object>> received = new ArrayList<>();
        for (Map.Entry<String, Long> e : giftCounts(u.userId, true).entrySet()) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("giftId", Integer.parseInt(e.getKey()));
            g.put("diamond", String.valueOf(gift(e.getKey()).get("diamond")));
            g.put("giftImage", gift(e.getKey()).get("image"));
            g.put("num", e.getValue());
            received.add(g);
        }
        d.put("receivedGifts", received);
        return ok(d);
    }

    /** Whether me likes u (isLiked) and has greeted u (isSayHi 1), as a profile and the feeds show them. */
    void putFlags(Map<String, Object> m, User me, User u) {
        m.put("isLiked", likedBy(me.userId).contains(u.userId));
        m.put("isSayHi", state.greetings.contains(me.userId + ":" + u.userId) ? 1 : 0);
    }

    private Set<Long> likedBy(long userId) {
        return likes.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private List<Long> likersOf(long userId) {
        List<Long> list = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> e : likes.entrySet()) {
            if (e.getValue().contains(userId)) {
                list.add(e.getKey());
            }
        }
        return list;
    }

    private boolean blocked(long owner, long other) {
        return blocks.getOrDefault(owner, new LinkedHashSet<>()).contains(other);
    }

    private Map<String, Object> like(User me, Request req, boolean like) {
        long id = parseLong(req.field("concernUserId"));
        if (!state.users.containsKey(id) || id == me.userId) {
            return fail(400, "no such user");
        }
        if (like) {
            likedBy(me.userId).add(id);
        } else {
            likedBy(me.userId).remove(id);
        }
        return ok("success");
    }

    /** Users in the shape of FollowResponse / FollowMe / SeeMe, newest first, paged. */
    private List<Map<String, Object>> users(Iterable<Long> ids, Request req, boolean newestFirst) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Long id : ids) {
            User u = state.users.get(id);
            if (u == null) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", u.userId);
            m.put("headPic", u.headPic);
            m.put("userName", u.userName);
            m.put("age", u.age);
            m.put("isOnLine", state.online(u.userId));
            m.put("country", u.country);
            m.put("countryCode", u.country);
            m.put("nationalFlag", u.nationalFlag);
            m.put("type", u.userType);
            all.add(newestFirst ? 0 : all.size(), m);
        }
        int page = Math.max(1, parseInt(req.field("pageIndex"), 1));
        int size = Math.max(1, parseInt(req.field("pageSize"), 20));
        return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
    }

    private Map<String, Object> likedMe(User me, Request req) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Long> likers = likersOf(me.userId);
        m.put("concernUserInfos", users(likers, req, true));
        m.put("likedMeCount", likers.size());
        m.put("newLikedMeCount", likers.size());
        return ok(m);
    }

    private Map<String, Object> seeMe(User me, Request req) {
        Map<Long, Long> v = visits.getOrDefault(me.userId, new LinkedHashMap<>());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("viewMeList", users(v.keySet(), req, true));
        m.put("newCount", v.size());
        m.put("totalCount", v.size());
        return ok(m);
    }

    private Map<String, Object> report(User me, Request req) {
        long id = parseLong(req.field("userId"));
        int type = parseInt(req.field("reportType"), -1);
        String text = req.field("description") == null ? "" : req.field("description").trim();
        if (!state.users.containsKey(id)) {
            return fail(400, "no such user");
        }
        if ((type < 0 || type > 3) && text.isEmpty()) {
            return fail(400, "a reason or a text is needed");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("from", me.userId);
        r.put("userId", id);
        r.put("reportType", type);
        r.put("description", text);
        reports.add(r);
        return ok("success");
    }

    /** type 0 blocks, 1 unblocks. */
    private Map<String, Object> block(User me, Request req) {
        long id = parseLong(req.field("userId"));
        if (!state.users.containsKey(id) || id == me.userId) {
            return fail(400, "no such user");
        }
        Set<Long> mine = blocks.computeIfAbsent(me.userId, k -> new LinkedHashSet<>());
        if (parseInt(req.field("type"), 0) == 1) {
            mine.remove(id);
        } else {
            mine.add(id);
            likedBy(me.userId).remove(id);
        }
        return ok("success");
    }

    /** The gifts, each with the address of its picture on this server. */
    private Map<String, Object> giftList(Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : gifts) {
            list.add(withPicture(g, req));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("giftList", list);
        return m;
    }

    /** A copy of a gift whose picture is BackendServer's /gift.png. */
    static Map<String, Object> withPicture(Map<String, Object> g, Request req) {
        Map<String, Object> gift = new LinkedHashMap<>(g);
        gift.put("image", req.baseUrl + "gift.png");
        return gift;
    }

    private Map<String, Object> gift(String id) {
        for (Map<String, Object> g : gifts) {
            if (g.get("id").equals(id)) {
                return g;
            }
        }
        return null;
    }

    private Map<String, Object> sendGift(User me, Request req) {
        return sendGift(me, parseLong(req.field("toUserId")), String.valueOf(req.field("giftId")), Math.max(1, parseInt(req.field("num"), 1)));
    }

    /** A gift of /gift/send, and of a chat gift through the IM relay (BackendState.chatMessage). */
    Map<String, Object> sendGift(User me, long to, String giftId, int num) {
        Map<String, Object> g = gift(giftId);
        if (g == null || !state.users.containsKey(to) || to == me.userId) {
            return fail(400, "no such gift or user");
        }
        if (blocked(to, me.userId)) {
            return fail(403, "blocked");
        }
        int cost = (Integer) g.get("diamond") * num;
        if (me.balance < cost) {
            return BackendServer.envelope(1003, "not enough gems", null);
        }
        me.balance -= cost;
        state.users.get(to).diamondBalance += cost;
        giftRecords.add(new long[]{me.userId, to, Long.parseLong((String) g.get("id")), num});
        state.recordGift(me.userId, to, cost);
        return ok("success");
    }

    /** giftId to count of gifts the user received (or sent). */
    private Map<String, Long> giftCounts(long userId, boolean received) {
        Map<String, Long> counts = new LinkedHashMap<>();
        for (long[] r : giftRecords) {
            if (r[received ? 1 : 0] == userId) {
                counts.merge(String.valueOf(r[2]), r[3], Long::sum);
            }
        }
        return counts;
    }

    /** GiftInfo list: type RECEIVE or SEND. */
    private Map<String, Object> giftWall(Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : giftCounts(parseLong(req.field("userId")), !"SEND".equals(req.field("type"))).entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("giftId", Integer.parseInt(e.getKey()));
            m.put("diamond", gift(e.getKey()).get("diamond"));
            m.put("num", e.getValue());
            m.put("giftImage", gift(e.getKey()).get("image"));
            list.add(m);
        }
        return ok(list);
    }

    /** RankUser list: who sent (type RECEIVE) or received (SEND) the gift, most first. */
    private Map<String, Object> giftRank(Request req) {
        long userId = parseLong(req.field("userId"));
        boolean received = !"SEND".equals(req.field("type"));
        String giftId = req.field("giftId");
        Map<Long, Long> counts = new LinkedHashMap<>();
        for (long[] r : giftRecords) {
            if (r[received ? 1 : 0] == userId && (giftId == null || giftId.isEmpty() || String.valueOf(r[2]).equals(giftId))) {
                counts.merge(r[received ? 0 : 1], r[3], Long::sum);
            }
        }
        List<Map.Entry<Long, Long>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Long> ids = new ArrayList<>();
        for (Map.Entry<Long, Long> e : sorted) {
            ids.add(e.getKey());
        }
        List<Map<String, Object>> list = users(ids, req, false);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).put("giftNum", counts.get((Long) list.get(i).get("userId")));
            list.get(i).put("rank", i + 1);
        }
        return ok(list);
    }

    private Map<String, Object> unlock(User me, Request req) {
        String key = req.field("toUserId") + "/" + req.field("fid");
        if (req.field("fid") == null || req.field("fid").isEmpty()) {
            return fail(400, "no photo");
        }
        Set<String> mine = unlocked.computeIfAbsent(me.userId, k -> new LinkedHashSet<>());
        int price = ((Number) state.config.getOrDefault("viewPrivacyImagePrice", 100)).intValue();
        if (!mine.contains(key)) {
            if (me.balance < price) {
                return BackendServer.envelope(1003, "not enough gems", null);
            }
            me.balance -= price;
            User owner = state.users.get(parseLong(req.field("toUserId")));
            if (owner != null) {
                owner.diamondBalance += price;
            }
            mine.add(key);
        }
        return ok("success");
    }

    private Map<String, Object> replyTabs() {
        List<Map<String, Object>> tabs = new ArrayList<>();
        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("id", 0);
        mine.put("tabId", 0);
        mine.put("tabName", "Mine");
        tabs.add(mine);
        for (Integer id : replies.keySet()) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", id);
            t.put("tabId", id);
            t.put("tabName", id == 1 ? "Greetings" : "Interest");
            tabs.add(t);
        }
        return ok(tabs);
    }

    /** Tab 0 is the user's own phrases. */
    private Map<String, Object> replyList(User me, Request req) {
        int tab = parseInt(req.field("tabId"), 0);
        if (tab == 0) {
            return ok(customReplies.getOrDefault(me.userId, new ArrayList<>()));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        int i = 0;
        for (String text : replies.getOrDefault(tab, new ArrayList<>())) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", tab * 1000L + i++);
            m.put("content", text);
            list.add(m);
        }
        return ok(list);
    }

    private Map<String, Object> addReply(User me, Request req) {
        String text = req.field("content") == null ? "" : req.field("content").trim();
        if (text.isEmpty() || text.length() > 200) {
            return fail(400, "a phrase has 1 to 200 characters");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", nextReplyId.getAndIncrement());
        m.put("content", text);
        customReplies.computeIfAbsent(me.userId, k -> new ArrayList<>()).add(m);
        return ok("success");
    }

    private Map<String, Object> deleteReplies(User me, Request req) {
        Set<String> ids = new LinkedHashSet<>(Arrays.asList(String.valueOf(req.field("ids")).split(",")));
        List<Map<String, Object>> mine = customReplies.getOrDefault(me.userId, new ArrayList<>());
        mine.removeIf(m -> ids.contains(String.valueOf(m.get("id"))));
        return ok("success");
    }

    /** vipId: the user the task was done with; paid once per such user. */
    private Map<String, Object> bonus(User me, Request req) {
        long peer = parseLong(req.field("vipId"));
        if (!state.users.containsKey(peer) || peer == me.userId) {
            return fail(400, "no such user");
        }
        if (!bonusPaid.computeIfAbsent(me.userId, k -> new LinkedHashSet<>()).add(peer)) {
            return fail(400, "already completed");
        }
        me.balance += BONUS_GEMS;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gems", BONUS_GEMS);
        return ok(m);
    }

    /** GemInfo: gems 0 and no text when the free count and bought credit are used up. */
    private Map<String, Object> translate(User me, Request req) {
        String text = req.field("text") == null ? "" : req.field("text");
        if (text.trim().isEmpty()) {
            return fail(400, "nothing to translate");
        }
        int used = translations.getOrDefault(me.userId, 0);
        Map<String, Object> m = new LinkedHashMap<>();
        if (used >= FREE_TRANSLATIONS) {
            int credit = translationCredit.getOrDefault(me.userId, 0);
            if (credit <= 0) {
                m.put("gems", 0);
                m.put("text", "");
                return ok(m);
            }
            translationCredit.put(me.userId, credit - 1);
        }
        translations.put(me.userId, used + 1);
        m.put("gems", me.balance);
        m.put("text", "[" + (req.field("target") == null ? "en" : req.field("target")) + "] " + text);
        return ok(m);
    }

    private Map<String, Object> buyTranslation(User me) {
        if (me.balance < TRANSLATION_PRICE) {
            return BackendServer.envelope(1003, "not enough gems", false);
        }
        me.balance -= TRANSLATION_PRICE;
        translationCredit.merge(me.userId, TRANSLATION_PACKAGE, Integer::sum);
        return ok(true);
    }

    /** AnchorResponse list: the online hosts, not blocked by me. */
    private Map<String, Object> onlineHosts(User me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : state.users.values()) {
            if (u.userType == HOST && state.online(u.userId) && u.userId != me.userId && !blocked(me.userId, u.userId)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", u.userId);
                m.put("headPic", u.headPic);
                m.put("userName", u.userName);
                m.put("age", u.age);
                m.put("isOnLine", true);
                m.put("nationalFlag", u.nationalFlag);
                m.put("country", u.country);
                m.put("type", u.userType);
                m.put("isSayHi", 0);
                list.add(m);
            }
        }
        return ok(list);
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
