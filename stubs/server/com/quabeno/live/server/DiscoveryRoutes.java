package com.quabeno.live.server;

import com.quabeno.live.server.BackendServer.Request;
import com.quabeno.live.server.BackendState.GiftRecord;
import com.quabeno.live.server.BackendState.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import static com.quabeno.live.server.BackendServer.fail;
import static com.quabeno.live.server.BackendServer.ok;

/**
 * Back-end replacement (stubs/server): the discovery endpoints (hot feed by country, nearby, live
 * tab, heart-beat match, fast match, rankings, boost, host recommendations). Every answer is computed
 * from the stored users: a user counts as online while signed in (holds a token), a host is a user of
 * type 5, boosted users come first in the feeds, distances come from the positions the app sends in
 * its headers, and ranks add up the stored gift records (charmers by gifts received, heroes by gifts
 * sent; daily = since midnight UTC, weekly = the last 7 days).
 */
final class DiscoveryRoutes {
    static final int HOST = 5;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final BackendState state;
    /** Heart-beat starts per user and day ("userId:day"). */
    private final Map<String, Integer> heartBeats = new HashMap<>();
    /** Hosts already shown to a user by the heart-beat match. */
    private final Map<Long, Set<Long>> heartBeatSeen = new HashMap<>();
    /** Banners by position; the app has none stored here. */
    private final List<Map<String, Object>> banners = new ArrayList<>();

    private DiscoveryRoutes(BackendState state) {
        this.state = state;
    }

    static void install(BackendServer server) {
        DiscoveryRoutes r = new DiscoveryRoutes(server.state);
        server.route("/api/v1/feed/hotList", req -> r.signedIn(req, me -> r.hotList(me, req)));
        server.route("/api/v1/feed/nearList", req -> r.signedIn(req, me -> r.nearList(me, req)));
        server.route("/api/v1/streaming/country/list", req -> r.signedIn(req, me -> r.liveCountries()));
        server.route("/api/v1/streaming/feed", req -> r.signedIn(req, me -> r.liveFeed(me, req)));
        server.route("/api/v1/banner/list", req -> r.signedIn(req, me -> r.banners(req)));
        server.route("/api/v1/beckoning/start", req -> r.signedIn(req, r::heartBeat));
        server.route("/api/v1/feed/fastmatch", req -> r.signedIn(req, me -> r.fastMatch(me, true)));
        server.route("/api/v1/users/fastmatch", req -> r.signedIn(req, me -> r.fastMatch(me, false)));
        server.route("/api/v1/rank/anchor/daily", req -> r.signedIn(req, me -> r.rank(me, req, true, DAY)));
        server.route("/api/v1/rank/anchor/weekly", req -> r.signedIn(req, me -> r.rank(me, req, true, 7 * DAY)));
        server.route("/api/v1/rank/minor/daily", req -> r.signedIn(req, me -> r.rank(me, req, false, DAY)));
        server.route("/api/v1/rank/minor/weekly", req -> r.signedIn(req, me -> r.rank(me, req, false, 7 * DAY)));
        server.route("/api/v1/users/me/updateBoost", req -> r.signedIn(req, me -> r.updateBoost(me, req)));
        server.route("/api/v1/users/recommend", req -> r.signedIn(req, r::recommend));
        server.route("/api/v1/streaming/recommend", req -> r.signedIn(req, me -> r.inviteRecommend(me, req)));
    }

    private Map<String, Object> signedIn(Request req, Function<User, Map<String, Object>> handler) {
        User me = state.userOfToken(req.header("token"));
        if (me == null) {
            return fail(401, "not signed in");
        }
        synchronized (state) {
            try {
                me.latitude = Double.parseDouble(req.header("latitude"));
                me.longitude = Double.parseDouble(req.header("longitude"));
            } catch (RuntimeException e) {
                // no position sent: the last one stays
            }
            return handler.apply(me);
        }
    }

    private boolean online(User u) {
        return state.online(u.userId);
    }

    /** The other users that match, boosted first, then online, then oldest account first. */
    private List<User> others(User me, Predicate<User> filter) {
        List<User> list = new ArrayList<>();
        for (User u : state.users.values()) {
            if (u.userId != me.userId && filter.test(u)) {
                list.add(u);
            }
        }
        list.sort(Comparator.comparingInt((User u) -> -u.boostState)
                .thenComparing(u -> !online(u))
                .thenComparingLong(u -> u.userId));
        return list;
    }

    private Map<String, Object> hotList(User me, Request req) {
        int countryId = parseInt(req.field("countryId"), 0);
        Map<String, Object> country = null;
        for (Map<String, Object> c : state.countries) {
            if (((Integer) c.get("countryId")) == countryId) {
                country = c;
            }
        }
        if (countryId != 0 && country == null) {
            return fail(400, "no such country");
        }
        String code = country == null ? null : (String) country.get("countryCode");
        List<Map<String, Object>> items = new ArrayList<>();
        for (User u : page(others(me, u -> code == null || code.equalsIgnoreCase(u.country)), req)) {
            items.add(feedUser(me, u));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("feedUserInfoVos", items);
        result.put("country", country);
        return ok(result);
    }

    private Map<String, Object> nearList(User me, Request req) {
        List<User> near = others(me, u -> u.latitude != 0 || u.longitude != 0);
        near.sort(Comparator.comparingInt((User u) -> -u.boostState).thenComparingDouble(u -> distance(me, u)));
        List<Map<String, Object>> items = new ArrayList<>();
        for (User u : page(near, req)) {
            Map<String, Object> item = feedUser(me, u);
            item.put("distance", Math.round(distance(me, u) * 10) / 10.0);
            items.add(item);
        }
        return ok(items);
    }

    /** Great-circle distance in km. */
    private static double distance(User a, User b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private Map<String, Object> liveCountries() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : state.countries) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("countryName", c.get("countryName"));
            item.put("countryCode", c.get("countryCode"));
            list.add(item);
        }
        return ok(list);
    }

    private Map<String, Object> liveFeed(User me, Request req) {
        String code = req.field("countryCode");
        List<Map<String, Object>> items = new ArrayList<>();
        for (User u : page(others(me, u -> u.userType == HOST && online(u)
                && (code == null || code.isEmpty() || code.equalsIgnoreCase(u.country))), req)) {
            Map<String, Object> item = profile(u);
            item.put("price", MeRoutes.currentPrice(u));
            item.put("isSayHi", 0);
            item.put("membership", u.vipStatus);
            items.add(item);
        }
        return ok(items);
    }

    private Map<String, Object> banners(Request req) {
        int position = parseInt(req.field("position"), -1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : banners) {
            if (Integer.valueOf(position).equals(b.get("position"))) {
                list.add(b);
            }
        }
        return ok(list);
    }

    /** Up to three online hosts the user was not shown before, limited per day by the config. */
    private Map<String, Object> heartBeat(User me) {
        int limit = ((Number) state.config.getOrDefault("beckoningUpperLimit", 0)).intValue();
        String key = me.userId + ":" + System.currentTimeMillis() / DAY;
        int used = heartBeats.getOrDefault(key, 0);
        if (used >= limit) {
            return fail(2003, "no heart-beat starts left today");
        }
        Set<Long> seen = heartBeatSeen.computeIfAbsent(me.userId, k -> new HashSet<>());
        List<User> hosts = others(me, u -> u.userType == HOST && online(u) && !seen.contains(u.userId));
        if (hosts.isEmpty()) {
            return fail(2002, "no host to match");
        }
        heartBeats.put(key, used + 1);
        List<Map<String, Object>> matched = new ArrayList<>();
        for (User u : hosts.subList(0, Math.min(3, hosts.size()))) {
            seen.add(u.userId);
            Map<String, Object> item = profile(u);
            item.put("realPic", u.headPic);
            item.put("level", u.level);
            matched.add(item);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("remainingTimes", limit - used - 1);
        result.put("list", matched);
        return ok(result);
    }

    /** An online host (host match) or an online user who is not a host (user match). */
    private Map<String, Object> fastMatch(User me, boolean host) {
        List<User> found = others(me, u -> online(u) && (u.userType == HOST) == host);
        if (found.isEmpty()) {
            return fail(2002, "no match yet");
        }
        User u = found.get(0);
        if (!host) {
            return ok(u);
        }
        Map<String, Object> anchor = profile(u);
        anchor.put("level", u.level);
        anchor.put("userType", u.userType);
        return ok(anchor);
    }

    private Map<String, Object> rank(User me, Request req, boolean received, long window) {
        long now = System.currentTimeMillis();
        long since = window == DAY ? now - now % DAY : now - window;
        Map<Long, Integer> scores = new HashMap<>();
        for (GiftRecord g : state.giftRecords) {
            if (g.time >= since) {
                scores.merge(received ? g.toUserId : g.fromUserId, g.value, Integer::sum);
            }
        }
        List<Long> order = new ArrayList<>(scores.keySet());
        order.removeIf(id -> !state.users.containsKey(id) || (received && state.users.get(id).userType != HOST));
        order.sort(Comparator.comparingInt((Long id) -> -scores.get(id)).thenComparingLong(id -> id));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Long id : page(order, req)) {
            User u = state.users.get(id);
            Map<String, Object> item = profile(u);
            item.put("score", scores.get(id));
            item.put("rank", order.indexOf(id) + 1);
            item.put("isSayHi", 0);
            list.add(item);
        }
        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("score", scores.getOrDefault(me.userId, 0));
        mine.put("rank", order.indexOf(me.userId) + 1);
        mine.put("userName", me.userName);
        mine.put("userId", me.userId);
        mine.put("headPic", me.headPic);
        mine.put("age", me.age);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("userRank", mine);
        result.put("rank_list", list);
        return ok(result);
    }

    /** Boost on needs an active VIP; off is always allowed. */
    private Map<String, Object> updateBoost(User me, Request req) {
        int boost = parseInt(req.field("supportBoost"), -1);
        if (boost != 0 && boost != 1) {
            return fail(400, "supportBoost must be 0 or 1");
        }
        if (boost == 1 && me.vipStatus != 1) {
            return fail(403, "boost needs VIP");
        }
        me.boostState = boost;
        return ok("success");
    }

    /** Online hosts for a user who is not a host: callable now (showFunc 3). */
    private Map<String, Object> recommend(User me) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (me.userType != HOST) {
            List<User> hosts = others(me, u -> u.userType == HOST && online(u));
            for (User u : hosts.subList(0, Math.min(6, hosts.size()))) {
                Map<String, Object> item = profile(u);
                item.put("showFunc", 3);
                item.put("level", u.level);
                list.add(item);
            }
        }
        return ok(list);
    }

    /** The host of the profile being viewed, when that host is online now. */
    private Map<String, Object> inviteRecommend(User me, Request req) {
        long anchorId;
        try {
            anchorId = Long.parseLong(req.field("anchorId").trim());
        } catch (RuntimeException e) {
            return fail(400, "anchorId missing");
        }
        User host = state.users.get(anchorId);
        if (host == null || host.userType != HOST || host.userId == me.userId || !online(host)) {
            return fail(404, "no host to invite");
        }
        Map<String, Object> item = profile(host);
        item.put("price", MeRoutes.currentPrice(host));
        return ok(item);
    }

    /** The fields the app's user list beans share. */
    private Map<String, Object> profile(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("userName", u.userName);
        m.put("headPic", u.headPic);
        m.put("age", u.age);
        m.put("sex", u.gender);
        m.put("country", u.country);
        m.put("countryCode", u.country);
        m.put("nationalFlag", u.nationalFlag);
        m.put("type", u.userType);
        m.put("isOnLine", online(u) ? 1 : 0);
        m.put("supportBoost", u.boostState);
        m.put("voiceUrl", u.voiceUrl);
        return m;
    }

    private Map<String, Object> feedUser(User me, User u) {
        Map<String, Object> m = profile(u);
        m.put("realPic", u.headPic);
        m.put("isOnLine", online(u));
        state.social.putFlags(m, me, u);
        m.put("album", u.photos);
        m.put("level", u.level);
        return m;
    }

    private static <T> List<T> page(List<T> list, Request req) {
        int index = Math.max(1, parseInt(req.field("pageIndex"), 1));
        int size = Math.max(1, parseInt(req.field("pageSize"), 20));
        int from = Math.min(list.size(), (index - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
