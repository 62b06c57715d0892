package com.quabeno.live.server;

import com.quabeno.live.server.BackendServer.Request;
import com.quabeno.live.server.BackendState.User;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.quabeno.live.server.BackendServer.fail;
import static com.quabeno.live.server.BackendServer.ok;

/**
 * Back-end replacement (stubs/server): the endpoints of the background jobs: push token binding
 * (the form fields the app sends, kept per signed-in user; a later bind replaces the earlier one)
 * and push reports (a push id, whether it was clicked, and the user when one is signed in).
 * Config, payment config, log upload and the event report are in AccountRoutes.
 */
final class SystemRoutes {

    private SystemRoutes() {
    }

    static void install(BackendServer server) {
        BackendState state = server.state;
        server.route("/api/v1/users/bind/token", req -> bindToken(state, req));
        server.route("/api/v1/push/report", req -> pushReport(state, req));
    }

    private static Map<String, Object> bindToken(BackendState state, Request req) {
        User me = state.userOfToken(req.header("token"));
        if (me == null) {
            return fail(401, "not signed in");
        }
        Map<String, String> binding = new LinkedHashMap<>(req.fields);
        binding.remove("nonce");
        binding.remove("timestamp");
        synchronized (state) {
            state.pushBindings.put(me.userId, binding);
        }
        return ok("success");
    }

    private static Map<String, Object> pushReport(BackendState state, Request req) {
        String id = req.field("id");
        String click = req.field("click");
        if (id == null || id.isEmpty()) {
            return fail(400, "push id missing");
        }
        if (!"true".equals(click) && !"false".equals(click)) {
            return fail(400, "click must be true or false");
        }
        User me = state.userOfToken(req.header("token"));
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("id", id);
        report.put("click", Boolean.parseBoolean(click));
        report.put("userId", me == null ? 0L : me.userId);
        synchronized (state) {
            state.pushReports.add(report);
        }
        return ok("success");
    }
}
