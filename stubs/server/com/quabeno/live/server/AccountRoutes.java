/*
 * Registers the account, configuration, upload and report handlers on the server. Each handler
 * works on the BackendState that the server's request threads share, and steps that check and then
 * change that state run under a lock on it, so two registrations of one source and openId cannot
 * both create an account. Login and registration both end in signedIn, which issues a new token on
 * every call. updateInfo checks email, name and age before it changes anything, so one bad field
 * leaves the user as it was. parseInt gives the fallback for a missing or non-numeric field; for
 * example, age "abc" becomes -1 and fails the 18 to 99 check.
 */
package com.quabeno.live.server;

import com.quabeno.live.server.BackendServer.Request;
import com.quabeno.live.server.BackendState.Channel;
import com.quabeno.live.server.BackendState.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.quabeno.live.server.BackendServer.fail;
import static com.quabeno.live.server.BackendServer.ok;

/**
 * Back-end replacement (stubs/server): the endpoints of start-up, login and registration, the
 * upload host (/api/v1/file/*, files served under /files/) and the event report host.
 * Login answers 200 with a fresh token for a known account and 2000 for an unknown one;
 * registering an account that exists answers 2001.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void install(BackendServer server) {
        BackendState state = server.state;
        server.route("/api/v1/users/socialmedia/login", req -> login(state, req));
        server.route("/api/v1/users/socialmedia/new/register", req -> register(state, req));
        server.route("/api/v1/users/me/userInfo", req -> {
            User me = state.userOfToken(req.header("token"));
            return me == null ? fail(401, "not signed in") : ok(MeRoutes.withPriceRange(me));
        });
        server.route("/api/v1/users/me/updateInfo", req -> updateInfo(state, req));
        server.route("/api/v1/config/info", req -> ok(new LinkedHashMap<>(state.config)));
        server.route("/api/v1/payment/config", req -> paymentConfig(state, req));
        server.route("/api/v1/country/list", req -> ok(state.countries));
        server.route("/api/v1/file/info", req -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("uploadType", "server");
            info.put("domain", req.baseUrl + "files/");
            info.put("videoDomain", req.baseUrl + "files/");
            // No object storage answers here: an upload to it fails and the app uploads to the server.
            info.put("endPoint", req.baseUrl);
            return ok(info);
        });
        for (String kind : new String[]{"image", "uploadImg", "uploadAudio", "uploadVideo", "uploadLog"}) {
            server.route("/api/v1/file/" + kind, req -> upload(state, req));
        }
        server.route("/api/v1/report", req -> {
            if (!BackendServer.isJson(req.body) || !req.body.trim().startsWith("{")) {
                return fail(400, "not a JSON object");
            }
            synchronized (state) {
                state.events.add(req.body);
                return ok(state.events.size());
            }
        });
    }

    private static Map<String, Object> login(BackendState state, Request req) {
        String openId = req.field("openId");
        if (openId == null || openId.isEmpty()) {
            return fail(400, "openId missing");
        }
        int source = parseInt(req.field("source"), 0);
        User user = state.accountUser(source, openId);
        Map<String, Object> result = new LinkedHashMap<>();
        if (user == null) {
            result.put("isNewUser", true);
            return BackendServer.envelope(2000, "not registered", result);
        }
        return ok(signedIn(state, user, false));
    }

    private static Map<String, Object> register(BackendState state, Request req) {
        String openId = req.field("openId");
        String name = req.field("userName") == null ? "" : req.field("userName").trim();
        int age = parseInt(req.field("age"), -1);
        if (openId == null || openId.isEmpty()) {
            return fail(400, "openId missing");
        }
        if (name.isEmpty() || name.length() > 30) {
            return fail(400, "name must have 1 to 30 characters");
        }
        if (age < 18 || age > 99) {
            return fail(400, "age must be 18 to 99");
        }
        int source = parseInt(req.field("source"), 0);
        User user;
        synchronized (state) {
            if (state.accountUser(source, openId) != null) {
                return fail(2001, "already registered");
            }
            user = state.createAccount(source, openId);
            user.userName = name;
            user.age = age;
            user.gender = parseInt(req.field("sex"), 0);
            user.email = req.field("email") == null ? "" : req.field("email");
            user.country = req.header("country");
            setPhotos(user, req.field("imgList"));
        }
        return ok(signedIn(state, user, true));
    }

    private static Map<String, Object> signedIn(BackendState state, User user, boolean isNew) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("balance", user.balance);
        result.put("isNewUser", isNew);
        result.put("user", user);
        result.put("token", state.issueToken(user));
        return result;
    }

    private static Map<String, Object> updateInfo(BackendState state, Request req) {
        User me = state.userOfToken(req.header("token"));
        if (me == null) {
            return fail(401, "not signed in");
        }
        String email = req.field("email");
        String name = req.field("userName");
        String age = req.field("age");
        if (email != null && !email.isEmpty() && !email.contains("@")) {
            return fail(400, "not an email address");
        }
        if (name != null && (name.trim().isEmpty() || name.trim().length() > 30)) {
            return fail(400, "name must have 1 to 30 characters");
        }
        if (age != null && (parseInt(age, -1) < 18 || parseInt(age, -1) > 99)) {
            return fail(400, "age must be 18 to 99");
        }
        synchronized (state) {
            if (email != null) {
                me.email = email;
            }
            if (name != null) {
                me.userName = name.trim();
            }
            if (age != null) {
                me.age = parseInt(age, me.age);
            }
            if (req.field("voiceUrl") != null) {
                me.voiceUrl = req.field("voiceUrl");
            }
            if (req.field("imgList") != null) {
                setPhotos(me, req.field("imgList"));
            }
        }
        return ok("success");
    }

    private static void setPhotos(User user, String imgList) {
        user.photos = new ArrayList<>();
        if (imgList != null) {
            for (String url : imgList.split(",")) {
                if (!url.trim().isEmpty()) {
                    user.photos.add(url.trim());
                }
            }
        }
        user.headPic = user.photos.isEmpty() ? "" : user.photos.get(0);
    }

    /** The channels that serve the pay type, for the caller's country. */
    private static Map<String, Object> paymentConfig(BackendState state, Request req) {
        int payType = parseInt(req.field("payType"), 0);
        String country = req.header("country");
        List<Channel> list = new ArrayList<>();
        for (Channel c : state.channels) {
            if (c.payTypes.contains(payType) && ("ALL".equals(c.country) || c.country.equalsIgnoreCase(country))) {
                list.add(c);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("config", list);
        return ok(result);
    }

    private static Map<String, Object> upload(BackendState state, Request req) {
        if (req.files.size() != 1) {
            return fail(400, "one file expected");
        }
        String filename = req.files.keySet().iterator().next();
        byte[] bytes = req.files.get(filename);
        if (bytes.length == 0) {
            return fail(400, "empty file");
        }
        int dot = filename.lastIndexOf('.');
        String name = state.storeFile(dot < 0 ? "" : filename.substring(dot), req.fileTypes.get(filename), bytes);
        return ok(req.baseUrl + "files/" + name);
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
