/*
 * Acts as a test-side IM client over a plain socket that exchanges newline-terminated JSON frames,
 * each typed by its "t" field. The constructor connects, sends a login frame with the token and
 * blocks until the relay answers, so a new instance is already logged in. sendText and sendCall
 * build "msg" and "call" frames, and next reads frames until one of the wanted type appears.
 * Closing the socket ends the session.
 */
package com.quabeno.live;

import com.cloud.im.core.ImJson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/** A second IM client that a test drives: logs in to the relay with a token, sends and reads frames. */
public final class ImPeer implements AutoCloseable {
    private final Socket socket;
    private final BufferedReader in;

    public ImPeer(String relayUrl, String token) throws Exception {
        URI uri = URI.create(relayUrl);
        socket = new Socket(uri.getHost(), uri.getPort());
        // The read timeout is ShowApp.WAIT_MS, so a read that never completes fails instead of
        // hanging the test.
        socket.setSoTimeout((int) ShowApp.WAIT_MS);
        in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        JsonObject login = new JsonObject();
        login.addProperty("t", "login");
        login.addProperty("token", token);
        send(login);
        next("login");
    }

    public void send(JsonObject frame) throws Exception {
        OutputStream out = socket.getOutputStream();
        // The newline ends the frame, matching the readLine framing on the receiving side.
        out.write((frame + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** A text message to the user. */
    public void sendText(long to, String msgId, String text) throws Exception {
        JsonObject msg = new JsonObject();
        msg.addProperty("msgId", msgId);
        msg.addProperty("msgType", "TEXT");
        msg.addProperty("content", text);
        JsonObject frame = new JsonObject();
        frame.addProperty("t", "msg");
        frame.addProperty("to", to);
        frame.add("msg", msg);
        send(frame);
    }

    /** A call signal to the user, as the app's IMManager sends it; user: the caller's, or null. */
    public void sendCall(long to, String op, String roomId, int mediaType, Object user) throws Exception {
        JsonObject frame = new JsonObject();
        frame.addProperty("t", "call");
        frame.addProperty("to", to);
        frame.addProperty("op", op);
        frame.addProperty("roomId", roomId);
        // mediaType is sent as the number given, for example IMMediaCallType.VIDEO.value().
        frame.addProperty("mediaType", mediaType);
        if (user != null) {
            frame.add("user", ImJson.GSON.toJsonTree(user));
        }
        send(frame);
    }

    /** The next frame of this kind (others are skipped); the app runs while the peer waits for it. */
    public JsonObject next(String type) throws Exception {
        while (true) {
            // Polling ready through waitUntil lets the app run in between, and readLine is only
            // called once data has arrived.
            ShowApp.waitUntil(this::ready);
            JsonObject frame = JsonParser.parseString(in.readLine()).getAsJsonObject();
            if (type.equals(frame.get("t").getAsString())) {
                return frame;
            }
        }
    }

    private boolean ready() {
        try {
            return in.ready();
        } catch (IOException e) {
            // The checked IOException is wrapped so that ready can serve as a
            // BooleanSupplier-style method reference.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() throws Exception {
        socket.close();
    }
}
