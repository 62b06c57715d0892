package com.quabeno.live.server;

import com.quabeno.live.server.BackendServer.Request;
import com.quabeno.live.server.BackendState.User;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static com.quabeno.live.server.BackendServer.fail;
import static com.quabeno.live.server.BackendServer.ok;

/**
 * Back-end replacement (stubs/server): the endpoints of gems, VIP, wallet, orders, free gems by
 * ads, the lucky wheel, daily sign-in and tasks. Its rules are its own:
 * - orders are created unpaid and nothing here ever pays one; a Google purchase reported by the
 *   app cannot be verified here, so it is recorded as failed and answered 2003;
 * - VIP bought with gems charges the plan's gem price (1003 when the balance is short);
 * - wallet exchanges move gems and diamonds at the listed rates (1002 when the balance is short);
 * - an ad reward and a wheel draw each use up one completed ad view, which only the ad network's
 *   callback would record (BackendState.completedAds); without one they answer 1004 and give nothing;
 * - sign-in counts once per UTC day (a second one answers 1005), adds the day's award, and allows
 *   one bonus draw; tasks are done by today's sign-in, wheel draw and watched ad, and an award is
 *   claimed once.
 */
final class PayRoutes {

    static final int GEMS = 1;
    static final int DIAMONDS = 2;

    /** One bill line, in the shape of ui.adsgetcoin.bean.AdsCoinRecord. */
    static class Bill {
        String headPic = "";
        long userId;
        long fromUid;
        int diamond;
        int currencyType;
        /** 1 in, 2 out. */
        int intoutType;
        /** 1 ad reward, 2 wheel, 3 sign-in, 4 task, 5 exchange, 6 VIP. */
        int bizType;
        long ctime;
    }

    /** An order, in the shape of network.bean.OrderResponse (status 1 pending, 4 failed). */
    static class Order {
        int id;
        long userId;
        String payMethodMsg;
        /** 1 gems, 2 subscription. */
        int payType;
        String currency = "USD";
        double amount;
        int orderStatus;
        int payMethod;
        long utime;
        transient String productId;
    }

    /** Today's counters of one user. */
    static class Day {
        LocalDate date;
        boolean signed;
        boolean bonusDrawn;
        int wheelDraws;
        int adsWatched;
        long lastAdReward;
        Set<Integer> claimedTasks = new HashSet<>();
    }

    private final BackendState state;
    private final Random random = new Random();
    final List<Map<String, Object>> gemPacks = new ArrayList<>();
    final List<Map<String, Object>> plans = new ArrayList<>();
    /** Plan id to its price in gems. */
    final Map<Integer, Integer> planGemPrices = new HashMap<>();
    final List<Map<String, Object>> gemsToDiamonds = new ArrayList<>();
    final List<Map<String, Object>> diamondsToGems = new ArrayList<>();
    final List<Map<String, Object>> wheel = new ArrayList<>();
    final int[] signInAwards = {10, 20, 30, 40, 50, 60, 100};
    final List<Order> orders = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<Long, List<Bill>> bills = new HashMap<>();
    final Map<Long, Day> days = new HashMap<>();
    /** Consecutive sign-in days and the date of the last one, per user. */
    final Map<Long, Integer> signInStreak = new HashMap<>();
    final Map<Long, LocalDate> lastSignIn = new HashMap<>();
    final Map<Long, Integer> remind = new HashMap<>();
    static final int WHEEL_MAX = 5;
    static final int AD_VIDEO_MAX = 10;
    static final int AD_AWARD = 5;
    static final int AD_INTERVAL_SECONDS = 30;

    private PayRoutes(BackendState state) {
        this.state = state;
        gemPack(1, "gems_100", 100, "$0.99", 0);
        gemPack(2, "gems_550", 550, "$4.99", 1);
        gemPack(3, "gems_1200", 1200, "$9.99", 0);
        gemPack(4, "gems_2500", 2500, "$19.99", 0);
        plan(11, "vip_week", 7, "$4.99", 500);
        plan(12, "vip_month", 30, "$14.99", 1500);
        plan(13, "vip_quarter", 90, "$34.99", 4000);
        rowFields();
        exchange(gemsToDiamonds, 21, 100, 80, 1);
        exchange(gemsToDiamonds, 22, 500, 420, 1);
        exchange(diamondsToGems, 31, 50, 100, 2);
        exchange(diamondsToGems, 32, 250, 500, 2);
        int[][] prizes = {{1, GEMS, 5}, {2, DIAMONDS, 10}, {3, GEMS, 10}, {4, DIAMONDS, 20},
                {5, GEMS, 20}, {6, DIAMONDS, 50}, {7, GEMS, 50}, {8, GEMS, 100}};
        for (int[] p : prizes) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", p[0]);
            item.put("type", p[1]);
            item.put("reward", p[2]);
            wheel.add(item);
        }
    }

    static void install(BackendServer server) {
        PayRoutes r = new PayRoutes(server.state);
        r.route(server, "/api/v1/product/inBuy/list", (me, req) -> ok(r.gemPacks));
        r.route(server, "/api/v1/product/timeLimit/inBuy/list2", r::limitedOffer);
        r.route(server, "/api/v1/payment/paypal/createOrder", r::createWebOrder);
        r.route(server, "/api/v1/payment/android/createOrder", r::googlePurchase);
        r.route(server, "/api/v1/product/subscription/list", (me, req) -> ok(r.plans));
        r.route(server, "/api/v1/account/exchange/vip", r::exchangeVip);
        r.route(server, "/api/v1/reedem/product/list", (me, req) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("gem2silver", r.gemsToDiamonds);
            result.put("silver2gem", r.diamondsToGems);
            return ok(result);
        });
        r.route(server, "/api/v1/reedem/exchange", r::redeem);
        r.route(server, "/api/v1/order/list", r::orderList);
        r.route(server, "/api/v1/payment/repay", r::repay);
        r.route(server, "/api/v1/orderFeedback/add", r::addFeedback);
        r.route(server, "/api/v1/ad/video/status", (me, req) -> ok(r.adStatus(me)));
        r.route(server, "/api/v1/ad/video/reward", r::adReward);
        r.route(server, "/api/v1/account/bill", r::bill);
        r.route(server, "/api/v1/lottery/info", (me, req) -> ok(r.wheelInfo(me)));
        r.route(server, "/api/v1/lottery/draw", r::draw);
        r.route(server, "/api/v1/checkin/config", r::signInConfig);
        r.route(server, "/api/v1/checkin/status", (me, req) -> ok(r.today(me).signed));
        r.route(server, "/api/v1/checkin/finish", r::signIn);
        r.route(server, "/api/v1/checkin/reward", r::signInBonus);
        r.route(server, "/api/v1/checkin/remind", (me, req) -> {
            r.remind.put(me.userId, parseInt(req.field("status"), 0) == 1 ? 1 : 0);
            return ok(r.remind.get(me.userId));
        });
        r.route(server, "/api/v1/task/list", (me, req) -> ok(r.tasks(me)));
        r.route(server, "/api/v1/task/claim/award", r::claimTask);
        // The pay link's page: it shows the order's state; this server takes no payment.
        server.route("/checkout", req -> {
            synchronized (r) {
                for (Order o : r.orders) {
                    if (String.valueOf(o.id).equals(req.field("orderId"))) {
                        return fail(402, "order " + o.id + " is awaiting payment; no payment can be made here");
                    }
                }
            }
            return fail(404, "no such order");
        });
    }

    private void route(BackendServer server, String path, java.util.function.BiFunction<User, Request, Map<String, Object>> handler) {
        server.route(path, req -> {
            User me = state.userOfToken(req.header("token"));
            if (me == null) {
                return fail(401, "not signed in");
            }
            synchronized (this) {
                return handler.apply(me, req);
            }
        });
    }

    // ---- gems, VIP, wallet, orders

    private void gemPack(int id, String productId, int gems, String price, int hot) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", id);
        p.put("platformProductId", productId);
        p.put("diamond", gems);
        p.put("price", price);
        p.put("isHot", hot);
        p.put("giveAwayDiamond", 0);
        p.put("svgImg", "gems_" + id + ".svga");
        gemPacks.add(p);
    }

    private void plan(int id, String productId, int days, String price, int gemPrice) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", id);
        p.put("platformProductId", productId);
        p.put("cycle", days);
        p.put("price", price);
        p.put("isHot", days == 30 ? 1 : 0);
        p.put("giveAwayDiamond", 0);
        plans.add(p);
        planGemPrices.put(id, gemPrice);
    }

    /**
     * The fields the pack and plan rows show: a pack's gems per dollar ("rate") and how many more
     * it gives than the cheapest pack ("save"); a plan's price per 30 days ("avgPrice") and how much
     * less that is than the shortest plan's ("save"). "0" is no saving.
     */
    private void rowFields() {
        Map<String, Object> cheapest = java.util.Collections.min(gemPacks, java.util.Comparator.comparingDouble(PayRoutes::dollars));
        for (Map<String, Object> p : gemPacks) {
            p.put("rate", Math.round(gemsPerDollar(p)) + " gems/$");
            p.put("save", percent(gemsPerDollar(p) / gemsPerDollar(cheapest) - 1));
        }
        Map<String, Object> shortest = java.util.Collections.min(plans, java.util.Comparator.comparingInt(p -> (Integer) p.get("cycle")));
        for (Map<String, Object> p : plans) {
            p.put("avgPrice", String.format(java.util.Locale.US, "$%.2f", perDay(p) * 30));
            p.put("save", percent(1 - perDay(p) / perDay(shortest)));
        }
    }

    private static double dollars(Map<String, Object> product) {
        return Double.parseDouble(((String) product.get("price")).replace("$", ""));
    }

    private static double gemsPerDollar(Map<String, Object> pack) {
        return (Integer) pack.get("diamond") / dollars(pack);
    }

    private static double perDay(Map<String, Object> plan) {
        return dollars(plan) / (Integer) plan.get("cycle");
    }

    private static String percent(double share) {
        long n = Math.round(share * 100);
        return n <= 0 ? "0" : n + "%";
    }

    private void exchange(List<Map<String, Object>> list, int id, int gems, int diamonds, int type) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", id);
        e.put("name", type == 1 ? gems + " gems" : diamonds + " diamonds");
        e.put("diamond", gems);
        e.put("silverCoin", diamonds);
        e.put("isHot", 0);
        e.put("status", 1);
        e.put("reedemType", type);
        list.add(e);
    }

    /**
     * The limited offer: each pack with a fifth more gems for its price (its order is the pack's),
     * the price those gems would cost at the pack's rate, and the web channels that sell gems, as
     * the offer's screen pays through a web checkout.
     */
    private Map<String, Object> limitedOffer(User me, Request req) {
        List<Map<String, Object>> offers = new ArrayList<>();
        for (Map<String, Object> pack : gemPacks) {
            Map<String, Object> o = new LinkedHashMap<>(pack);
            o.put("diamond", (Integer) pack.get("diamond") * 6 / 5);
            o.put("originalPrice", String.format(java.util.Locale.US, "$%.2f", dollars(pack) * 6 / 5));
            o.put("save", percent(1 - 5 / 6.0));
            o.put("rate", Math.round(gemsPerDollar(o)) + " gems/$");
            o.put("label", 1);
            offers.add(o);
        }
        List<BackendState.Channel> channels = new ArrayList<>();
        for (BackendState.Channel c : state.channels) {
            if (c.interfaceType == 2 && c.payTypes.contains(1)) channels.add(c);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("payConfigList", channels);
        result.put("productList", offers);
        return ok(result);
    }

    private Map<String, Object> product(int id) {
        for (Map<String, Object> p : gemPacks) if ((Integer) p.get("id") == id) return p;
        for (Map<String, Object> p : plans) if ((Integer) p.get("id") == id) return p;
        return null;
    }

    private Order newOrder(User me, Map<String, Object> product, int payMethod, String payMethodMsg, int status) {
        Order o = new Order();
        o.id = orders.size() + 1;
        o.userId = me.userId;
        o.productId = (String) product.get("platformProductId");
        o.payType = gemPacks.contains(product) ? 1 : 2;
        o.amount = dollars(product);
        o.payMethod = payMethod;
        o.payMethodMsg = payMethodMsg;
        o.orderStatus = status;
        o.utime = System.currentTimeMillis();
        orders.add(0, o);
        return o;
    }

    /** A web checkout order: created pending, with the link of its checkout page. */
    private Map<String, Object> createWebOrder(User me, Request req) {
        Map<String, Object> product = product(parseInt(req.field("id"), -1));
        if (product == null || !product.get("platformProductId").equals(req.field("productId"))) {
            return fail(400, "no such product");
        }
        Order o = newOrder(me, product, 10, "PayPal", 1);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("payLink", req.baseUrl + "checkout?orderId=" + o.id);
        return ok(result);
    }

    /** The app's report of a Google purchase: it cannot be verified here, so nothing is credited. */
    private Map<String, Object> googlePurchase(User me, Request req) {
        String data = req.field("signtureData");
        if (data == null || data.isEmpty() || req.field("signture") == null || req.field("signture").isEmpty()) {
            return fail(400, "purchase data missing");
        }
        for (Map<String, Object> p : gemPacks) {
            if (data.contains("\"" + p.get("platformProductId") + "\"")) newOrder(me, p, 1, "Google Play", 4);
        }
        for (Map<String, Object> p : plans) {
            if (data.contains("\"" + p.get("platformProductId") + "\"")) newOrder(me, p, 1, "Google Play", 4);
        }
        return fail(2003, "purchase could not be verified");
    }

    private Map<String, Object> exchangeVip(User me, Request req) {
        Integer price = planGemPrices.get(parseInt(req.field("productId"), -1));
        if (price == null) {
            return fail(400, "no such plan");
        }
        if (me.balance < price) {
            return fail(1003, "not enough gems");
        }
        me.balance -= price;
        me.vipStatus = 1;
        addBill(me, GEMS, price, 2, 6);
        return ok("VIP on");
    }

    private Map<String, Object> redeem(User me, Request req) {
        int id = parseInt(req.field("productId"), -1);
        List<Map<String, Object>> all = new ArrayList<>(gemsToDiamonds);
        all.addAll(diamondsToGems);
        for (Map<String, Object> e : all) {
            if ((Integer) e.get("id") != id) continue;
            int gems = (Integer) e.get("diamond");
            int diamonds = (Integer) e.get("silverCoin");
            if ((Integer) e.get("reedemType") == 1) {
                if (me.balance < gems) return fail(1002, "not enough gems");
                me.balance -= gems;
                me.diamondBalance += diamonds;
                addBill(me, GEMS, gems, 2, 5);
                addBill(me, DIAMONDS, diamonds, 1, 5);
            } else {
                if (me.diamondBalance < diamonds) return fail(1002, "not enough diamonds");
                me.diamondBalance -= diamonds;
                me.balance += gems;
                addBill(me, DIAMONDS, diamonds, 2, 5);
                addBill(me, GEMS, gems, 1, 5);
            }
            return ok("exchanged");
        }
        return fail(400, "no such exchange");
    }

    private Map<String, Object> orderList(User me, Request req) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders) if (o.userId == me.userId) mine.add(o);
        return ok(page(mine, req));
    }

    private Order myOrder(User me, String id) {
        int orderId = parseInt(id, -1);
        for (Order o : orders) if (o.id == orderId && o.userId == me.userId) return o;
        return null;
    }

    private Map<String, Object> repay(User me, Request req) {
        Order o = myOrder(me, req.field("orderId"));
        if (o == null) {
            return fail(400, "no such order");
        }
        if (o.orderStatus == 2) {
            return fail(400, "order already paid");
        }
        o.orderStatus = 1;
        o.utime = System.currentTimeMillis();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("payLink", req.baseUrl + "checkout?orderId=" + o.id);
        result.put("payMethodMsg", o.payMethodMsg);
        return ok(result);
    }

    private Map<String, Object> addFeedback(User me, Request req) {
        String description = req.field("description");
        if (description == null || description.trim().isEmpty()) {
            return fail(400, "description missing");
        }
        if (myOrder(me, req.field("orderId")) == null) {
            return fail(400, "no such order");
        }
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("orderId", req.field("orderId"));
        f.put("type", req.field("type"));
        f.put("description", description.trim());
        f.put("voucher", req.field("voucher") == null ? "" : req.field("voucher"));
        f.put("email", req.field("email"));
        feedback.add(f);
        return ok("submitted");
    }

    // ---- ads, wheel, bill

    private Day today(User me) {
        LocalDate now = LocalDate.now(ZoneOffset.UTC);
        Day d = days.get(me.userId);
        if (d == null || !now.equals(d.date)) {
            d = new Day();
            d.date = now;
            days.put(me.userId, d);
        }
        return d;
    }

    /** Uses up one completed ad view; false when there is none. */
    private boolean useCompletedAd(User me) {
        synchronized (state) {
            int n = state.completedAds.getOrDefault(me.userId, 0);
            if (n <= 0) return false;
            state.completedAds.put(me.userId, n - 1);
        }
        return true;
    }

    private Map<String, Object> adStatus(User me) {
        Day d = today(me);
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("enableAd", d.adsWatched < AD_VIDEO_MAX ? 1 : 0);
        s.put("playCount", String.valueOf(d.adsWatched));
        s.put("maxCount", AD_VIDEO_MAX);
        s.put("watchLimit", AD_INTERVAL_SECONDS);
        s.put("updateTime", d.lastAdReward);
        return s;
    }

    private Map<String, Object> adReward(User me, Request req) {
        Day d = today(me);
        if (d.adsWatched >= AD_VIDEO_MAX) {
            return fail(1006, "no more ad rewards today");
        }
        if (!useCompletedAd(me)) {
            return fail(1004, "no completed ad");
        }
        d.adsWatched++;
        d.lastAdReward = System.currentTimeMillis();
        me.balance += AD_AWARD;
        addBill(me, GEMS, AD_AWARD, 1, 1);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("award", AD_AWARD);
        a.put("enableAd", d.adsWatched < AD_VIDEO_MAX ? 1 : 0);
        a.put("updateTime", d.lastAdReward);
        return ok(a);
    }

    private Map<String, Object> wheelInfo(User me) {
        Day d = today(me);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("playCount", d.wheelDraws);
        info.put("maxPlayCount", WHEEL_MAX);
        info.put("isEnableDraw", d.wheelDraws < WHEEL_MAX);
        info.put("item", wheel);
        return info;
    }

    /** A draw needs a watched ad; prizes are equally likely, and the prize is credited at once. */
    private Map<String, Object> draw(User me, Request req) {
        Day d = today(me);
        if (d.wheelDraws >= WHEEL_MAX) {
            return fail(1006, "no more draws today");
        }
        if (!useCompletedAd(me)) {
            return fail(1004, "no completed ad");
        }
        Map<String, Object> prize = wheel.get(random.nextInt(wheel.size()));
        credit(me, (Integer) prize.get("type"), (Integer) prize.get("reward"), 2);
        d.wheelDraws++;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", prize.get("id"));
        r.put("playCount", d.wheelDraws);
        r.put("maxPlayCount", WHEEL_MAX);
        r.put("isEnableDraw", d.wheelDraws < WHEEL_MAX);
        return ok(r);
    }

    private Map<String, Object> bill(User me, Request req) {
        List<Bill> mine = new ArrayList<>(bills.getOrDefault(me.userId, new ArrayList<>()));
        java.util.Collections.reverse(mine);
        return ok(page(mine, req));
    }

    private void credit(User me, int currency, int amount, int bizType) {
        if (currency == GEMS) {
            me.balance += amount;
        } else {
            me.diamondBalance += amount;
        }
        addBill(me, currency, amount, 1, bizType);
    }

    private void addBill(User me, int currency, int amount, int inOut, int bizType) {
        Bill b = new Bill();
        b.headPic = me.headPic;
        b.userId = me.userId;
        b.diamond = amount;
        b.currencyType = currency;
        b.intoutType = inOut;
        b.bizType = bizType;
        b.ctime = System.currentTimeMillis();
        bills.computeIfAbsent(me.userId, k -> new ArrayList<>()).add(b);
    }

    // ---- sign-in and tasks

    /** Days signed in a row, counting today if signed; a missed day or a full week starts over. */
    private int streak(User me) {
        LocalDate last = lastSignIn.get(me.userId);
        LocalDate now = LocalDate.now(ZoneOffset.UTC);
        if (last == null || last.isBefore(now.minusDays(1))) return 0;
        int n = signInStreak.getOrDefault(me.userId, 0);
        return last.equals(now.minusDays(1)) && n >= signInAwards.length ? 0 : n;
    }

    private Map<String, Object> signInConfig(User me, Request req) {
        List<Map<String, Object>> config = new ArrayList<>();
        for (int i = 0; i < signInAwards.length; i++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("id", i + 1);
            day.put("currencyType", GEMS);
            day.put("award", signInAwards[i]);
            config.add(day);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("remind", remind.getOrDefault(me.userId, 0));
        result.put("isSign", today(me).signed);
        result.put("checkinConfig", config);
        result.put("nday", streak(me));
        return ok(result);
    }

    private Map<String, Object> signIn(User me, Request req) {
        Day d = today(me);
        if (d.signed) {
            return fail(1005, "already signed in today");
        }
        int n = streak(me) + 1;
        d.signed = true;
        signInStreak.put(me.userId, n);
        lastSignIn.put(me.userId, d.date);
        credit(me, GEMS, signInAwards[n - 1], 3);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("enableCheckinReward", 1);
        result.put("nday", n);
        result.put("enableDrawReward", 1);
        return ok(result);
    }

    /** The bonus card of today's sign-in: drawn once, after signing in. */
    private Map<String, Object> signInBonus(User me, Request req) {
        Day d = today(me);
        if (!d.signed || d.bonusDrawn) {
            return fail(1005, d.signed ? "bonus already drawn today" : "not signed in today");
        }
        d.bonusDrawn = true;
        int[] choices = {5, 10, 20};
        int reward = choices[random.nextInt(choices.length)];
        credit(me, GEMS, reward, 3);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", 1);
        card.put("currencyType", GEMS);
        card.put("reward", reward);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("checkinReward", card);
        return ok(result);
    }

    /** Task ids 1 sign in, 2 spin the wheel, 3 watch a video; status 1 open, 2 done, 3 claimed. */
    private int taskStatus(Day d, int id) {
        if (d.claimedTasks.contains(id)) return 3;
        boolean done = id == 1 ? d.signed : id == 2 ? d.wheelDraws > 0 : d.adsWatched > 0;
        return done ? 2 : 1;
    }

    private static final String[] TASK_TITLES = {"Check in today", "Spin the lucky wheel", "Watch a video"};
    private static final int[] TASK_AWARDS = {10, 10, 20};

    private Map<String, Object> tasks(User me) {
        Day d = today(me);
        List<Map<String, Object>> list = new ArrayList<>();
        int open = 0;
        for (int id = 1; id <= TASK_TITLES.length; id++) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", id);
            t.put("type", id);
            t.put("title", TASK_TITLES[id - 1]);
            t.put("status", taskStatus(d, id));
            t.put("award", TASK_AWARDS[id - 1]);
            t.put("position", id);
            if (taskStatus(d, id) != 3) open += TASK_AWARDS[id - 1];
            list.add(t);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("award", open);
        result.put("tasks", list);
        return result;
    }

    private Map<String, Object> claimTask(User me, Request req) {
        int id = parseInt(req.field("taskId"), -1);
        if (id < 1 || id > TASK_TITLES.length) {
            return fail(400, "no such task");
        }
        Day d = today(me);
        int status = taskStatus(d, id);
        if (status != 2) {
            return fail(1007, status == 3 ? "award already claimed" : "task not done");
        }
        d.claimedTasks.add(id);
        credit(me, GEMS, TASK_AWARDS[id - 1], 4);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("award", TASK_AWARDS[id - 1]);
        return ok(result);
    }

    // ---- helpers

    private static <T> List<T> page(List<T> all, Request req) {
        int index = Math.max(parseInt(req.field("pageIndex"), 1), 1);
        int size = Math.max(parseInt(req.field("pageSize"), 20), 1);
        int from = Math.min((index - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
