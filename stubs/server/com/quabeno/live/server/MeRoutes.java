package com.quabeno.live.server;

import com.quabeno.live.server.BackendServer.Request;
import com.quabeno.live.server.BackendState.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static com.quabeno.live.server.BackendServer.fail;
import static com.quabeno.live.server.BackendServer.ok;

/**
 * Back-end replacement (stubs/server): the endpoints of the me tab, profile editing, settings,
 * announcements and host tools, and the web pages the web view and H5 game load (/files/*.html).
 * Rules: the about text has 1 to 500 characters; tags are known tag ids; an e-mail has an "@";
 * only hosts set a chat price (one of the prices their level allows), the auto message, or see
 * wallet, level and tasks. A host task is finished from the host's own state (voice intro, three
 * photos, asking for the task list today); a finished task's reward is claimed once and earns
 * its coins, recorded as a bill. Notices are listed newest first for the caller's user type.
 */
final class MeRoutes {
    static final int HOST = 5;
    static final int[] PRICES = {20, 40, 60, 80, 100, 150};
    static final int[] LEVEL_COINS = {0, 1000, 5000, 20000, 50000, 100000};
    static final long DAY = 24L * 3600 * 1000;

    /** A notice, in the shape of network/bean/NotificationMessage; userType 0 is for everyone. */
    static class Notice {
        int id;
        String title;
        String content;
        String banner = "";
        String jumpLink;
        long ctime;
        int status = 1;
        int messageType = 1;
        int userType;
    }

    /** A wallet line, in the shape of ui/me/bean/WalletBill; direction 1 is income. */
    static class Bill {
        long userId;
        String nickname;
        String avatar;
        int age;
        int type;
        int direction;
        long amount;
        long time;
    }

    private final BackendState state;
    final List<Notice> notices = new ArrayList<>();
    final Map<Long, List<Bill>> bills = new LinkedHashMap<>();
    /** "userId:taskId" of rewarded tasks. */
    final List<String> rewarded = new ArrayList<>();
    /** "userId:yyyy-MM-dd" of the days a host asked for the task list. */
    final List<String> activeDays = new ArrayList<>();
    final Map<Integer, String> tags = new LinkedHashMap<>();

    private MeRoutes(BackendState state) {
        this.state = state;
        addNotice("Welcome", "Complete your profile to be seen by more people.", "gaga://gaga.live/me/edit", 0);
        addNotice("Host rules", "Answer calls promptly to raise your level.", "gaga://gaga.live/anchortask", HOST);
        addNotice("Help", "Answers to common questions.", "/files/help.html", 0);
        tags.put(1, "Music");
        tags.put(2, "Travel");
        tags.put(3, "Sports");
        tags.put(4, "Movies");
        tags.put(5, "Cooking");
    }

    static MeRoutes install(BackendServer server) {
        MeRoutes r = new MeRoutes(server.state);
        r.addPage("help.html", "Help", "<p>Questions? Write to us from Settings, Feedback.</p>"
                + "<p><a href=\"gaga://gaga.live/me/edit\">Edit my profile</a></p>");
        r.addPage("game.html", "Game", "<p id=\"score\">0</p><button onclick=\"var s=document.getElementById('score');"
                + "s.textContent=Number(s.textContent)+1\">Play</button>");
        server.route("/api/v1/users/me/profile", req -> r.signedIn(req, me -> r.about(me, req)));
        server.route("/api/v1/tag/add", req -> r.signedIn(req, me -> r.addTags(me, req)));
        server.route("/api/v1/users/me/bindEmail", req -> r.signedIn(req, me -> r.bindEmail(me, req)));
        server.route("/api/v1/config/autoMessage", req -> r.host(req, me -> r.autoMessage(me, req)));
        server.route("/api/v1/anchor/chatPrice/list", req -> r.host(req, r::priceList));
        server.route("/api/v1/anchor/chatPrice/update", req -> r.host(req, me -> r.updatePrice(me, req)));
        server.route("/api/v1/users/anchor/wallet/criteria", req -> r.host(req, me -> ok(r.criteria())));
        server.route("/api/v1/users/anchor/wallet/info", req -> r.host(req, me -> r.walletInfo(me, req)));
        server.route("/api/v1/users/anchor/wallet/bill", req -> r.host(req, me -> r.walletBill(me, req)));
        server.route("/api/v1/anchorUpgradeTask/info", req -> r.host(req, r::upgradeInfo));
        server.route("/api/v1/anchorTask/list", req -> r.host(req, r::taskList));
        server.route("/api/v1/anchorTask/reward", req -> r.host(req, me -> r.reward(me, req)));
        server.route("/api/v1/message/list", req -> r.signedIn(req, me -> r.messageList(me, req)));
        server.route("/api/v1/message/status", req -> r.signedIn(req, r::messageStatus));
        return r;
    }

    synchronized Notice addNotice(String title, String content, String link, int userType) {
        Notice n = new Notice();
        n.id = notices.size() + 1;
        n.title = title;
        n.content = content;
        n.jumpLink = link;
        n.userType = userType;
        n.ctime = System.currentTimeMillis();
        notices.add(0, n);
        return n;
    }

    private void addPage(String name, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        state.files.put(name, new BackendState.StoredFile("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8)));
    }

    private Map<String, Object> signedIn(Request req, Function<User, Map<String, Object>> handler) {
        User me = state.userOfToken(req.header("token"));
        if (me == null) {
            return fail(401, "not signed in");
        }
        synchronized (state) {
            synchronized (this) {
                return handler.apply(me);
            }
        }
    }

    private Map<String, Object> host(Request req, Function<User, Map<String, Object>> handler) {
        return signedIn(req, me -> me.userType == HOST ? handler.apply(me) : fail(403, "hosts only"));
    }

    private Map<String, Object> about(User me, Request req) {
        String text = req.field("description") == null ? "" : req.field("description").trim();
        if (text.isEmpty() || text.length() > 500) {
            return fail(400, "about text must have 1 to 500 characters");
        }
        me.about = text;
        return ok("success");
    }

    private Map<String, Object> addTags(User me, Request req) {
        List<String> ids = new ArrayList<>();
        String raw = req.field("tagIds") == null ? "" : req.field("tagIds");
        for (String id : raw.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            if (!tags.containsKey((int) parseLong(id, -1))) {
                return fail(400, "no such tag: " + id);
            }
            ids.add(id.trim());
        }
        me.tags = ids;
        return ok("success");
    }

    private Map<String, Object> bindEmail(User me, Request req) {
        String email = req.field("email") == null ? "" : req.field("email").trim();
        if (!email.contains("@")) {
            return fail(400, "not an email address");
        }
        me.email = email;
        return ok("success");
    }

    private Map<String, Object> autoMessage(User me, Request req) {
        int status = (int) parseLong(req.field("status"), -1);
        if (status != 0 && status != 1) {
            return fail(400, "status must be 0 or 1");
        }
        me.authMessage = status;
        return ok("success");
    }

    /** The prices a host of this level may ask: two, and one more per level. */
    private static List<String> allowedPrices(User me) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < PRICES.length && i < me.level + 2; i++) {
            list.add(String.valueOf(PRICES[i]));
        }
        return list;
    }

    /** The user as /users/me/userInfo sends it, with the top of the price range its level allows (priceDesValue). */
    static JsonObject withPriceRange(User me) {
        JsonObject user = new Gson().toJsonTree(me).getAsJsonObject();
        List<String> prices = allowedPrices(me);
        user.addProperty("priceDesValue", Integer.parseInt(prices.get(prices.size() - 1)));
        return user;
    }

    private Map<String, Object> priceList(User me) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("prices", allowedPrices(me));
        result.put("chatPrice", currentPrice(me));
        return ok(result);
    }

    /** A host's price per minute: the one set on the live-pricing screen, else the lowest. */
    static int currentPrice(User me) {
        return me.chatPrice == 0 ? PRICES[0] : me.chatPrice;
    }

    private Map<String, Object> updatePrice(User me, Request req) {
        String price = String.valueOf(parseLong(req.field("price"), -1));
        if (!allowedPrices(me).contains(price)) {
            // The answer carries the price that stays, so the app sees the change refused.
            return BackendServer.envelope(400, "price not allowed at this level", String.valueOf(currentPrice(me)));
        }
        me.chatPrice = Integer.parseInt(price);
        return ok(price);
    }

    /** Total (100), today (1) and the last 7 days (7). */
    private List<Map<String, Object>> criteria() {
        List<Map<String, Object>> list = new ArrayList<>();
        String[][] kinds = {{"100", "Total"}, {"1", "Today"}, {"7", "Last 7 days"}};
        for (String[] kind : kinds) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", kind[0]);
            m.put("desc", kind[1]);
            list.add(m);
        }
        return list;
    }

    private Map<String, Object> walletInfo(User me, Request req) {
        long days = parseLong(req.field("type"), 100);
        long now = System.currentTimeMillis();
        long todayStart = startOfDay(now);
        long since = days >= 100 ? 0 : todayStart - (days - 1) * DAY;
        long today = 0;
        long total = 0;
        for (Bill b : billsOf(me)) {
            if (b.direction == 1 && b.time >= since) {
                total += b.amount;
            }
            if (b.direction == 1 && b.time >= todayStart) {
                today += b.amount;
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("balance", me.diamondBalance);
        result.put("todayIncome", today);
        result.put("totalIncome", total);
        return ok(result);
    }

    private Map<String, Object> walletBill(User me, Request req) {
        String day = req.field("day");
        List<Bill> list = new ArrayList<>();
        for (Bill b : billsOf(me)) {
            if (day == null || day.isEmpty() || day.equals(dayFormat().format(new Date(b.time)))) {
                list.add(b);
            }
        }
        int index = (int) Math.max(1, parseLong(req.field("pageIndex"), 1));
        int size = (int) Math.max(1, parseLong(req.field("pageSize"), 20));
        int from = Math.min(list.size(), (index - 1) * size);
        return ok(new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
    }

    private List<Bill> billsOf(User me) {
        return bills.computeIfAbsent(me.userId, id -> new ArrayList<>());
    }

    private Map<String, Object> upgradeInfo(User me) {
        List<Map<String, Object>> levels = new ArrayList<>();
        for (int i = 0; i < LEVEL_COINS.length; i++) {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("id", i + 1);
            l.put("level", i);
            l.put("frontCoins", i == 0 ? 0 : LEVEL_COINS[i - 1]);
            l.put("targetCoins", LEVEL_COINS[i]);
            l.put("avtiveDays", i * 3);
            l.put("duration", i * 60);
            l.put("callTimes", i * 10);
            levels.add(l);
        }
        long earned = 0;
        for (Bill b : billsOf(me)) {
            earned += b.direction == 1 ? b.amount : 0;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        // The level worked toward; its calls count when they last its duration (level i: i minutes).
        int next = Math.min(me.level + 1, LEVEL_COINS.length - 1);
        result.put("currentLevel", me.level);
        result.put("currentTargetCoins", LEVEL_COINS[next]);
        result.put("currentActiveDays", countActiveDays(me));
        result.put("currentCallTimes", LiveRoutes.answeredCalls(state, me.userId, next * 60L));
        result.put("currentCumulativeCoins", earned);
        result.put("headPic", me.headPic);
        result.put("anchorUpgradeTaskList", levels);
        return ok(result);
    }

    private int countActiveDays(User me) {
        int n = 0;
        for (String d : activeDays) {
            n += d.startsWith(me.userId + ":") ? 1 : 0;
        }
        return n;
    }

    /** Task ids: 1 sign in today (daily), 2 record a voice intro, 3 show three photos, 4 go live. */
    private Map<String, Object> taskList(User me) {
        String today = me.userId + ":" + dayFormat().format(new Date());
        if (!activeDays.contains(today)) {
            activeDays.add(today);
        }
        List<Map<String, Object>> everyday = new ArrayList<>();
        everyday.add(task(me, 1, "Sign in today", 1, 1, 10, ""));
        List<Map<String, Object>> basic = new ArrayList<>();
        basic.add(task(me, 2, "Record a voice intro", me.voiceUrl.isEmpty() ? 0 : 1, 1, 50, "gaga://gaga.live/upload/audio"));
        basic.add(task(me, 3, "Show three photos", Math.min(3, me.photos.size()), 3, 50, "gaga://gaga.live/me/album"));
        basic.add(task(me, 4, "Go live", Math.min(1, LiveRoutes.endedStreams(state, me.userId)), 1, 50, "gaga://gaga.live/start/live"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("everydayTask", everyday);
        result.put("basicTask", basic);
        result.put("coin", me.diamondBalance);
        return ok(result);
    }

    private String rewardKey(User me, int id) {
        // The daily task can be claimed once a day, the others once.
        return me.userId + ":" + id + (id == 1 ? ":" + dayFormat().format(new Date()) : "");
    }

    /** Status 1 in progress, 2 finished (claimable), 3 rewarded. */
    private Map<String, Object> task(User me, int id, String title, int finished, int quantity, int coin, String link) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        // Texts by language code, as the app's LocalizedTextParser reads them.
        t.put("title", "{\"en\":\"" + title + "\"}");
        t.put("subtitle", "{\"en\":\"+" + coin + "\"}");
        t.put("type", id == 1 ? 1 : 2);
        t.put("quantity", quantity);
        t.put("finished", finished);
        t.put("coin", coin);
        t.put("link", link);
        t.put("status", rewarded.contains(rewardKey(me, id)) ? 3 : finished >= quantity ? 2 : 1);
        return t;
    }

    private Map<String, Object> reward(User me, Request req) {
        int id = (int) parseLong(req.field("taskId"), -1);
        Map<String, Object> list = taskList(me);
        @SuppressWarnings("unchecked")
        Map<String, Object> result = (Map<String, Object>) list.get("result");
        List<Map<String, Object>> all = new ArrayList<>();
        for (String key : new String[]{"everydayTask", "basicTask"}) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> part = (List<Map<String, Object>>) result.get(key);
            all.addAll(part);
        }
        for (Map<String, Object> t : all) {
            if ((int) t.get("id") != id) {
                continue;
            }
            if ((int) t.get("status") != 2) {
                return fail(400, (int) t.get("status") == 3 ? "already rewarded" : "task not finished");
            }
            int coin = (int) t.get("coin");
            rewarded.add(rewardKey(me, id));
            me.diamondBalance += coin;
            Bill b = new Bill();
            b.userId = me.userId;
            b.nickname = me.userName;
            b.avatar = me.headPic;
            b.age = me.age;
            b.type = 4;
            b.direction = 1;
            b.amount = coin;
            b.time = System.currentTimeMillis();
            billsOf(me).add(0, b);
            return ok("success");
        }
        return fail(404, "no such task");
    }

    private List<Notice> noticesFor(User me) {
        List<Notice> list = new ArrayList<>();
        for (Notice n : notices) {
            if (n.userType == 0 || n.userType == me.userType) {
                list.add(n);
            }
        }
        return list;
    }

    private Map<String, Object> messageList(User me, Request req) {
        int userType = (int) parseLong(req.field("userType"), me.userType);
        if (userType != me.userType) {
            return fail(400, "userType is not the caller's");
        }
        List<Notice> list = noticesFor(me);
        int index = (int) Math.max(1, parseLong(req.field("pageIndex"), 1));
        int size = (int) Math.max(1, parseLong(req.field("pageSize"), 20));
        int from = Math.min(list.size(), (index - 1) * size);
        List<Notice> answer = new ArrayList<>();
        for (Notice n : list.subList(from, Math.min(list.size(), from + size))) {
            answer.add(withLink(n, req));
        }
        return ok(answer);
    }

    /** A link to one of this server's pages opens in the app's web view. */
    private static Notice withLink(Notice n, Request req) {
        if (n.jumpLink == null || !n.jumpLink.startsWith("/files/")) {
            return n;
        }
        Notice copy = new Notice();
        copy.id = n.id;
        copy.title = n.title;
        copy.content = n.content;
        copy.ctime = n.ctime;
        copy.userType = n.userType;
        copy.jumpLink = "gaga://gaga.live/internal/browser?url=" + req.baseUrl + n.jumpLink.substring(1);
        return copy;
    }

    private Map<String, Object> messageStatus(User me) {
        int version = 0;
        for (Notice n : noticesFor(me)) {
            version = Math.max(version, n.id);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("messageVersion", version);
        return ok(result);
    }

    /** Days are written one way, whatever the default locale (the app's chosen language, in a test). */
    private static SimpleDateFormat dayFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    private static long startOfDay(long time) {
        try {
            SimpleDateFormat f = dayFormat();
            return f.parse(f.format(new Date(time))).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long parseLong(String s, long fallback) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
