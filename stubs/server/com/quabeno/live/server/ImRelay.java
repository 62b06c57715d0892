package com.quabeno.live.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The IM relay of the back-end replacement (stubs/server): a TCP server on 127.0.0.1 speaking the
 * IM socket client's protocol, one JSON object a line. A client logs in with its token
 * ({"t":"login","token"}, answered {"t":"login","uin"}, or an error and the connection closed);
 * then each frame with "to" goes to that user with "from" set to the sender, or waits until the
 * user connects; a chat message ("msg") goes on only as its listener allows (a chat gift is charged
 * there) and is acknowledged to its sender ({"t":"ack","id","delivered"}).
 * "join"/"leave" a room, and "live" frames with "room" go to the room's other members; the server's
 * own room messages (a room's gifts, LiveRoutes) go to all of them (postToRoom). "ping" is
 * answered "pong", a request ("req") "rsp": op "online" says whether a user is connected.
 * With the calls' routes it times the one-to-one calls it relays ("call" frames): from the callee's
 * "accept" or "connected" to the "end" of either side, and charges them there (LiveRoutes.endCall).
 */
public class ImRelay implements Closeable {

    private final ServerSocket server;
    private final Function<String, Long> tokens;
    private final Map<Long, Connection> online = new HashMap<>();
    private final Map<Long, List<JsonObject>> waiting = new HashMap<>();
    private final Map<Long, Set<Long>> rooms = new HashMap<>();
    private final LiveRoutes calls;
    /** The calls rung or going on, by their two users: caller, callee, nanoTime answered (0: ringing). */
    private final Map<String, long[]> callsOf = new HashMap<>();
    private volatile MessageListener messages = (from, to, msg) -> 200;

    /**
     * Told of each chat message ("msg" frame) before it is relayed: sender, receiver and the
     * message. Answers 200 to relay it; else it is not relayed, and on 1003 (short of gems) the
     * sender is answered {"t":"cmd","cmd":1 (CmdType.INSUFFICIENT_BALANCE),"msg"}.
     */
    public interface MessageListener {
        int onMessage(long from, long to, JsonObject msg);
    }

    public void setMessageListener(MessageListener listener) {
        messages = listener;
    }

    /** tokens: the user (uin) of a login token, or null for an unknown token. */
    public ImRelay(Function<String, Long> tokens) throws IOException {
        this(tokens, null);
    }

    /** calls: the routes that charge the calls timed here and post rooms' gifts here, or null. */
    public ImRelay(Function<String, Long> tokens, LiveRoutes calls) throws IOException {
        this.tokens = tokens;
        this.calls = calls;
        if (calls != null) {
            calls.relay = this;
        }
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "im-relay");
        accept.setDaemon(true);
        accept.start();
    }

    /** The URL to give the app (AppPrefs.setImUrl). */
    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    public synchronized boolean isOnline(long uin) {
        return online.containsKey(uin);
    }

    @Override
    public void close() throws IOException {
        server.close();
        synchronized (this) {
            for (Connection c : new ArrayList<>(online.values())) {
                c.close();
            }
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> new Connection(socket).run(), "im-relay-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Hands the frame to the user now, or keeps it; true when the user had it now. */
    private synchronized boolean deliver(long to, JsonObject frame) {
        Connection c = online.get(to);
        if (c != null && c.send(frame)) {
            return true;
        }
        waiting.computeIfAbsent(to, k -> new ArrayList<>()).add(frame);
        return false;
    }

    private synchronized void login(Connection c) {
        Connection old = online.put(c.uin, c);
        if (old != null) {
            old.close();
        }
        JsonObject ok = new JsonObject();
        ok.addProperty("t", "login");
        ok.addProperty("uin", c.uin);
        c.send(ok);
        List<JsonObject> kept = waiting.remove(c.uin);
        if (kept != null) {
            for (JsonObject frame : kept) {
                c.send(frame);
            }
        }
    }

    private synchronized void logout(Connection c) {
        if (online.get(c.uin) == c) {
            online.remove(c.uin);
            for (Set<Long> members : rooms.values()) {
                members.remove(c.uin);
            }
        }
    }

    private void handle(Connection c, JsonObject frame) {
        String type = frame.has("t") ? frame.get("t").getAsString() : "";
        if ("ping".equals(type)) {
            c.send(frame("pong"));
        } else if (frame.has("to")) {
            long to = frame.get("to").getAsLong();
            frame.remove("to");
            frame.addProperty("from", c.uin);
            if ("call".equals(type) && frame.has("op")) {
                timeCall(c.uin, to, frame.get("op").getAsString());
            }
            JsonObject msg = "msg".equals(type) && frame.has("msg") ? frame.getAsJsonObject("msg") : null;
            int status = msg == null ? 200 : messages.onMessage(c.uin, to, msg);
            if (status != 200) {
                if (status == 1003) {
                    JsonObject cmd = frame("cmd");
                    cmd.addProperty("cmd", 1);
                    cmd.add("msg", msg);
                    c.send(cmd);
                }
                return;
            }
            boolean now = deliver(to, frame);
            if (msg != null) {
                JsonObject ack = frame("ack");
                ack.addProperty("id", msg.get("msgId").getAsString());
                ack.addProperty("delivered", now);
                c.send(ack);
            }
        } else if ("join".equals(type) || "leave".equals(type)) {
            long room = frame.get("room").getAsLong();
            synchronized (this) {
                Set<Long> members = rooms.computeIfAbsent(room, k -> new HashSet<>());
                if ("join".equals(type)) {
                    members.add(c.uin);
                } else {
                    members.remove(c.uin);
                }
            }
        } else if (frame.has("room")) {
            frame.addProperty("from", c.uin);
            for (Connection target : members(frame.get("room").getAsLong(), c.uin)) {
                target.send(frame);
            }
        } else if ("req".equals(type)) {
            JsonObject rsp = frame("rsp");
            rsp.add("id", frame.get("id"));
            if ("online".equals(frame.get("op").getAsString())) {
                rsp.addProperty("online", isOnline(frame.get("uin").getAsLong()));
            }
            c.send(rsp);
        }
        // Anything else (push tokens) has nothing to relay.
    }

    /** The connections of the room's members, but the user except. */
    private synchronized List<Connection> members(long room, long except) {
        List<Connection> targets = new ArrayList<>();
        for (long uin : rooms.getOrDefault(room, new HashSet<>())) {
            if (uin != except && online.containsKey(uin)) {
                targets.add(online.get(uin));
            }
        }
        return targets;
    }

    /** Posts a room message of the server (a LiveMsg's fields) to every member of the room. */
    public void postToRoom(long room, Map<String, Object> msg) {
        JsonObject frame = frame("live");
        frame.addProperty("room", room);
        frame.add("msg", new Gson().toJsonTree(msg));
        for (Connection target : members(room, 0)) {
            target.send(frame);
        }
    }

    /** Whether the call from caller to callee rings or goes on now. */
    public synchronized boolean rings(long caller, long callee) {
        long[] call = callsOf.get(pair(caller, callee));
        return call != null && call[0] == caller;
    }

    /**
     * Follows a call's signal from one user to the other; an ended call is charged by its time,
     * outside the relay's lock (LiveRoutes, which charges it, posts to rooms through the relay).
     */
    private void timeCall(long from, long to, String op) {
        String pair = pair(from, to);
        long[] call;
        synchronized (this) {
            call = callsOf.get(pair);
            if ("start".equals(op)) {
                callsOf.put(pair, new long[] {from, to, 0});
            } else if (call != null && ("accept".equals(op) || "connected".equals(op))) {
                call[2] = call[2] == 0 ? System.nanoTime() : call[2];
            } else if (call != null) {
                callsOf.remove(pair);
            }
        }
        if (call != null && "end".equals(op) && call[2] != 0 && calls != null) {
            calls.endCall(call[0], call[1], (System.nanoTime() - call[2] + 999_999_999L) / 1_000_000_000L);
        }
    }

    /** The key of the call between two users in callsOf, whichever calls. */
    private static String pair(long one, long other) {
        return Math.min(one, other) + ":" + Math.max(one, other);
    }

    private static JsonObject frame(String type) {
        JsonObject frame = new JsonObject();
        frame.addProperty("t", type);
        return frame;
    }

    /** One client's connection; uin is set once it logged in. */
    private final class Connection {
        private final Socket socket;
        private long uin;

        Connection(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    JsonObject frame = JsonParser.parseString(line).getAsJsonObject();
                    if (uin != 0) {
                        handle(this, frame);
                        continue;
                    }
                    Long user = "login".equals(frame.get("t").getAsString()) && frame.has("token")
                            ? tokens.apply(frame.get("token").getAsString()) : null;
                    if (user == null) {
                        JsonObject refused = frame("login");
                        refused.addProperty("error", "bad token");
                        send(refused);
                        return;
                    }
                    uin = user;
                    login(this);
                }
            } catch (IOException | RuntimeException e) {
                // a broken or closed connection ends like a logout
            } finally {
                if (uin != 0) {
                    logout(this);
                }
                close();
            }
        }

        synchronized boolean send(JsonObject frame) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((frame + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
