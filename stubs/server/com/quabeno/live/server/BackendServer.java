package com.quabeno.live.server;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Back-end replacement (stubs/server): one small HTTP server on 127.0.0.1 that the start command
 * and the tests start in place of the app's REST API, upload host and event report host. Each
 * answer is the app's envelope {code, message, status, result} (network/bean/BaseResponse), worked
 * out from the request and BackendState. A request that carries the Authentication header must
 * carry the signature of what it sends (method, form or query fields, salt), else status 401.
 * Feature endpoints register further routes with {@link #route}.
 */
public class BackendServer {

    /** The signing salt the app's interceptors use. */
    static final String SALT = "YOUR_SIGNING_SALT";

    /** One parsed request. */
    public static class Request {
        public String method;
        public String path;
        public String baseUrl;
        public Map<String, String> headers = new HashMap<>();
        public Map<String, String> fields = new LinkedHashMap<>();
        public Map<String, byte[]> files = new LinkedHashMap<>();
        public Map<String, String> fileTypes = new HashMap<>();
        public String body = "";

        public String field(String name) {
            return fields.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    private static final Gson GSON = new Gson();

    public final BackendState state = new BackendState();
    private final Map<String, Function<Request, Map<String, Object>>> routes = new HashMap<>();
    /** The last API request answered, for tests to look at. */
    public volatile Request lastRequest;
    private HttpServer http;
    private ExecutorService executor;

    /** Starts a server on a free port of 127.0.0.1. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.executor = Executors.newFixedThreadPool(4);
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public BackendServer() {
        AccountRoutes.install(this);
        SocialRoutes.install(this);
        LiveRoutes.install(this);
        MeRoutes.install(this);
        DiscoveryRoutes.install(this);
        PayRoutes.install(this);
        SystemRoutes.install(this);
    }

    /** The base URL, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public void route(String path, Function<Request, Map<String, Object>> handler) {
        routes.put(path, handler);
    }

    /** The success envelope around result. */
    public static Map<String, Object> ok(Object result) {
        return envelope(200, "success", result);
    }

    public static Map<String, Object> fail(int status, String message) {
        return envelope(status, message, null);
    }

    public static Map<String, Object> envelope(int status, String message, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", String.valueOf(status));
        m.put("message", message);
        m.put("status", status);
        m.put("result", result);
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request req = parse(ex);
            if (req.path.startsWith("/files/") && "GET".equals(req.method)) {
                BackendState.StoredFile f = state.files.get(req.path.substring(7));
                if (f == null) {
                    send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, f.contentType, f.bytes);
                }
                return;
            }
            if ("/gift.png".equals(req.path) && "GET".equals(req.method)) {
                send(ex, 200, "image/png", SocialRoutes.GIFT_PICTURE);
                return;
            }
            Map<String, Object> answer;
            lastRequest = req;
            Function<Request, Map<String, Object>> handler = routes.get(req.path);
            if (req.header("Authentication") != null && !req.header("Authentication").equals(signature(req))) {
                answer = fail(401, "bad signature");
            } else if (handler == null) {
                answer = fail(404, "no such endpoint: " + req.path);
            } else {
                answer = handler.apply(req);
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Request parse(HttpExchange ex) throws IOException {
        Request req = new Request();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        req.baseUrl = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            req.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            putPairs(req.fields, query);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = req.header("Content-Type") == null ? "" : req.header("Content-Type");
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(req, body, type.substring(type.indexOf("boundary=") + 9));
        } else {
            req.body = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                putPairs(req.fields, req.body);
            }
        }
        return req;
    }

    private static void putPairs(Map<String, String> into, String raw) {
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The signature the sender must have made: over the fields of a form POST, or the query
     * fields of a GET that have a value; other requests sign no fields.
     */
    static String signature(Request req) {
        Map<String, String> params = new HashMap<>();
        String type = req.header("Content-Type") == null ? "" : req.header("Content-Type");
        for (Map.Entry<String, String> e : req.fields.entrySet()) {
            if ("POST".equals(req.method) && type.contains("x-www-form-urlencoded")
                    || "GET".equals(req.method) && !e.getValue().isEmpty()) {
                params.put(e.getKey(), e.getValue());
            }
        }
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            pairs.add(e.getKey() + "=" + e.getValue());
        }
        Collections.sort(pairs);
        String text = req.method.toUpperCase() + "\n" + String.join("&", pairs) + "\n" + SALT;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseMultipart(Request req, byte[] body, String boundary) {
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0 || start > body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            if (filename != null) {
                req.files.put(filename, content);
                String type = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                req.fileTypes.put(filename, type);
            } else if (name != null) {
                req.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Whether text is a JSON document. */
    static boolean isJson(String text) {
        try {
            JsonParser.parseString(text);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
