// Stands in for the app's backend (the host behind R.string.prod_url):
// the HTTP core of the replacement server — routing, the melnevia_session cookie, bodies, the error shapes.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Server {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String COOKIE = "melnevia_session";

    /** All state, read and changed by handlers under its own lock; tests may read and change it too. */
    public final State state = new State();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    interface Handler { Object handle(Req r) throws Exception; }

    enum Kind { API, OPEN, WEB, PUBLIC }

    record Route(String method, Pattern pattern, List<String> names, Kind kind, Handler handler) {}

    record Html(String body) {}

    record Bytes(byte[] data, String type) {}

    record Redirect(String location) {}

    /** An error answer: status plus one of the app's error bodies. */
    static final class Fail extends RuntimeException {
        final int status;
        final Object body;

        Fail(int status, Object body) {
            super(String.valueOf(body), null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    /** Binds to loopback on the given port (0 = a free one) and returns the bound port. */
    public int start(int port) throws IOException {
        if (routes.isEmpty()) {
            Api.register(this);
            Talk.register(this);
            Pages.register(this);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(8);
        http.setExecutor(executor);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    void route(Kind kind, String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, kind, handler));
    }

    void api(String method, String path, Handler h) { route(Kind.API, method, path, h); }

    void open(String method, String path, Handler h) { route(Kind.OPEN, method, path, h); }

    void web(String method, String path, Handler h) { route(Kind.WEB, method, path, h); }

    void pub(String method, String path, Handler h) { route(Kind.PUBLIC, method, path, h); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // "<server url>/" + "/settings": a doubled slash makes the JDK read "//profile/x" as authority + path
            String authority = ex.getRequestURI().getRawAuthority();
            String path = ((authority != null ? "/" + authority : "") + ex.getRequestURI().getRawPath()).replaceAll("/{2,}", "/");
            Route route = null;
            Req r = null;
            for (Route candidate : routes) {
                Matcher m = candidate.pattern.matcher(path);
                if (candidate.method.equals(ex.getRequestMethod()) && m.matches()) {
                    route = candidate;
                    r = new Req(ex, path);
                    for (int i = 0; i < candidate.names.size(); i++) {
                        r.params.put(candidate.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                    }
                    break;
                }
            }
            if (route == null) {
                send(ex, 404, apiError(404, "Not found"), null);
                return;
            }
            Object out;
            try {
                synchronized (state) {
                    state.base = r.base;
                    Talk.expire(state);
                    r.session = r.cookie(COOKIE);
                    r.user = state.userForSession(r.session);
                    if (r.user == null && route.kind == Kind.API) {
                        throw new Fail(401, apiError(401, "You need to sign in or sign up before continuing."));
                    }
                    if (r.user == null && route.kind == Kind.WEB) {
                        out = new Redirect("/users/sign_in");
                    } else {
                        if (r.user != null) {
                            r.user.lastSeen = State.now();
                        }
                        out = route.handler.handle(r);
                    }
                }
            } catch (Fail f) {
                send(ex, f.status, f.body, null);
                return;
            } catch (NumberFormatException | com.google.gson.JsonParseException | IllegalStateException e) {
                send(ex, 400, apiError(400, "Malformed request: " + e.getMessage()), null);
                return;
            }
            send(ex, 200, out, route.kind == Kind.WEB && r.user != null ? r.session : null);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, apiError(500, String.valueOf(e)), null);
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, int status, Object out, String session) throws IOException {
        var h = ex.getResponseHeaders();
        h.add("Vary", "Cookie");
        if (session != null) {
            h.add("Set-Cookie", COOKIE + "=" + session + "; Path=/; HttpOnly");
        }
        byte[] data;
        if (out == null) {
            ex.sendResponseHeaders(204, -1);
            return;
        } else if (out instanceof Redirect redirect) {
            h.add("Location", redirect.location);
            ex.sendResponseHeaders("POST".equals(ex.getRequestMethod()) ? 303 : 302, -1);
            return;
        } else if (out instanceof Html html) {
            h.add("Content-Type", "text/html; charset=utf-8");
            h.add("Cache-Control", "no-store");
            data = html.body.getBytes(StandardCharsets.UTF_8);
        } else if (out instanceof Bytes bytes) {
            h.add("Content-Type", bytes.type);
            data = bytes.data;
        } else {
            h.add("Content-Type", "application/json; charset=utf-8");
            data = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    /** One request: path parameters, query (decoded names, repeated keys kept), cookies, body. */
    static final class Req {
        final HttpExchange ex;
        final String path, base;
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> query;
        final byte[] body;
        State.User user;
        String session;
        private JsonObject json;

        Req(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.path = path;
            String host = ex.getRequestHeaders().getFirst("Host");
            this.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.body = ex.getRequestBody().readAllBytes();
        }

        String cookie(String name) {
            for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                for (String part : header.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) {
                        return kv[1];
                    }
                }
            }
            return null;
        }

        long id(String name) {
            try {
                return Long.parseLong(params.get(name));
            } catch (NumberFormatException e) {
                throw new Fail(404, apiError(404, "Not found"));
            }
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        long ql(String name, long fallback) {
            try {
                return q(name) == null || q(name).isEmpty() ? fallback : (long) Double.parseDouble(q(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonElement e = text.isEmpty() ? null : new JsonParser().parse(text);
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        Map<String, List<String>> form() {
            return parseForm(new String(body, StandardCharsets.UTF_8));
        }

        String f(String name) {
            List<String> values = form().get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        long fl(String name) {
            String v = f(name);
            return v != null && v.matches("\\d{1,18}") ? Long.parseLong(v) : 0;
        }

        /** multipart/form-data parts: name → {filename, content type, bytes}. */
        Map<String, Part> parts() {
            Map<String, Part> parts = new LinkedHashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Matcher bm = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (bm == null || !bm.find()) {
                return parts;
            }
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : all.split(Pattern.quote("--" + bm.group(1)))) {
                int split = chunk.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = chunk.substring(0, split);
                String content = chunk.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                if (name.find()) {
                    parts.put(name.group(1), new Part(file.find() ? file.group(1) : null, ct.find() ? ct.group(1) : null,
                            content.getBytes(StandardCharsets.ISO_8859_1)));
                }
            }
            return parts;
        }
    }

    record Part(String filename, String type, byte[] data) {
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            out.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    // ---- JSON helpers (Gson is lenient: numbers may arrive as text and the other way round) ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static JsonElement get(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long lng(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null || s.isBlank() ? 0 : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s == null ? null : s.equals("true") || s.equals("1");
    }

    static List<String> strs(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = get(o, key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) {
                if (!item.isJsonNull()) {
                    out.add(item.getAsString());
                }
            }
        }
        return out;
    }

    static List<Long> longs(JsonObject o, String key) {
        List<Long> out = new ArrayList<>();
        for (String s : strs(o, key)) {
            out.add((long) Double.parseDouble(s));
        }
        return out;
    }

    static String money(long cents) {
        return String.format(Locale.US, "%s%d.%02d", cents < 0 ? "-" : "", Math.abs(cents) / 100, Math.abs(cents) % 100);
    }

    static long cents(String dollars) {
        try {
            return dollars == null ? 0 : Math.round(Double.parseDouble(dollars.replace("$", "").replace(",", "").trim()) * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String iso(long millis) {
        return millis == 0 ? null : Instant.ofEpochMilli(millis).toString();
    }

    // ---- the app's error bodies (model/profile/error) ----

    static Map<String, Object> apiError(int status, String error) {
        return m("status_code", status, "message", error, "error", error);
    }

    static Fail invalid(String field, String message) {
        return new Fail(422, m("status_code", 422, "error", message, "errors", m(field, List.of(message))));
    }

    static Fail fail(int status, String error) {
        return new Fail(status, apiError(status, error));
    }

    static Fail messaging(int code, String errors, String autoLoginLink) {
        return new Fail(422, m("result_code", code, "errors", errors, "auto_login_link", autoLoginLink));
    }

    static Fail card(String operation, String errors) {
        return new Fail(422, m("operation", operation, "errors", errors));
    }

    static Fail video(String code, String error) {
        return new Fail(422, m("error_code", code, "error", error));
    }
}
