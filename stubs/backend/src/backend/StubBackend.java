// Stand-in for the app's HTTP backend, which can't be had here: a small local HTTP server that
// answers the app's API paths from a path -> handler table, computing each answer from the request
// and the data file (see StubData), with login sessions kept in memory.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubBackend {
    /** JVM-wide marker (system property) telling that some StubBackend, in any class loader, serves a port. */
    private static final String PORT_MARK = "backend.stub.port.";
    private static final int LOGIN_REQUIRED = 1, LOGIN_FAILED = 3, VALIDATION_FAILED = 12, UNKNOWN = -1;

    private interface Handler {
        JsonNode handle(Call call) throws Exception;
    }

    private static final class Session {
        final String id;
        final JsonNode user; // null for the anonymous session handed out at logout
        final Instant expiry;

        Session(String id, JsonNode user, Instant expiry) {
            this.id = id;
            this.user = user;
            this.expiry = expiry;
        }
    }

    /** An error answer: HTTP status plus the body {"error-code", "message", "user-message"}. */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status, code;
        final String userMessage;

        ApiError(int status, int code, String message, String userMessage) {
            super(message);
            this.status = status;
            this.code = code;
            this.userMessage = userMessage;
        }
    }

    private final int port;
    private final HttpServer server; // null when another StubBackend in this JVM already serves the port
    private final ExecutorService pool;
    private final StubData data;
    private final ObjectMapper json = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, ObjectNode> settingsByUser = new ConcurrentHashMap<>();

    private StubBackend(int port, HttpServer server, ExecutorService pool, StubData data) {
        this.port = port;
        this.server = server;
        this.pool = pool;
        this.data = data;
        routes.put("GET 1.1/apps/configs", c -> data.appConfig());
        routes.put("GET 1/tv/channels", c -> data.channels());
        routes.put("GET api/epg_broadcasts_v2", c -> data.dayBroadcasts(c.require("channel_id"), c.date("date")));
        routes.put("GET 1/tv/broadcasts", c -> found(data.broadcast(c.require("id")), "broadcast"));
        routes.put("GET 1/tv/shows", c -> found(data.show(c.require("id")), "show"));
        routes.put("GET api/search/show", c -> data.searchShows(c.params.get("searchstring")));
        routes.put("GET api/search/broadcast", c -> data.searchBroadcasts(c.params.get("title"), Instant.now()));
        routes.put("POST 1/accounts/login/email", this::login);
        routes.put("GET api/myCurrentSession", c -> sessionAnswer(currentSession(c)));
        routes.put("GET api/getUserInfo", c -> data.userInfo(session(c, true).user));
        routes.put("GET api/logout", this::logout);
        routes.put("GET api/user_settings", c -> userSettings(session(c, true), null));
        routes.put("POST api/user_settings", c -> userSettings(session(c, true), json.readTree(c.require("settings"))));
    }

    /** Serves on 127.0.0.1:port (0 picks a free port) from the file named by -Dbackend.data, else stubs/backend/data.json. */
    public static StubBackend start(int port) {
        StubData data = StubData.load(Paths.get(System.getProperty("backend.data", "stubs/backend/data.json")));
        synchronized (System.getProperties()) { // one lock for all class loaders
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
                ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                    Thread t = new Thread(r, "stub-backend");
                    t.setDaemon(true);
                    return t;
                });
                StubBackend backend = new StubBackend(server.getAddress().getPort(), server, pool, data);
                server.createContext("/", backend::serve);
                server.setExecutor(pool);
                server.start();
                System.setProperty(PORT_MARK + backend.port, "running");
                return backend;
            } catch (BindException e) {
                if (port != 0 && System.getProperty(PORT_MARK + port) != null) return new StubBackend(port, null, null, data);
                throw new UncheckedIOException("port " + port + " is taken", e);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public synchronized void stop() {
        if (server == null || pool.isShutdown()) return;
        server.stop(0);
        pool.shutdownNow();
        System.clearProperty(PORT_MARK + port);
    }

    public int getPort() {
        return port;
    }

    public static void main(String[] args) throws InterruptedException {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8631);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("stub backend serving on http://localhost:" + backend.getPort() + "/");
        Thread.currentThread().join();
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonNode body;
        Call call = null;
        try {
            call = new Call(exchange);
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Handler handler = routes.get(exchange.getRequestMethod() + " " + path);
            if (handler == null) throw new ApiError(404, UNKNOWN, "not found", null);
            body = handler.handle(call);
        } catch (ApiError e) {
            status = e.status;
            ObjectNode error = json.createObjectNode().put("error-code", e.code).put("message", e.getMessage());
            if (e.userMessage != null) error.put("user-message", e.userMessage);
            body = error;
        } catch (Exception e) {
            status = 500;
            body = json.createObjectNode().put("error-code", UNKNOWN).put("message", String.valueOf(e));
        }
        byte[] bytes = json.writeValueAsBytes(body);
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", "application/json; charset=utf-8");
        headers.set("Cache-Control", "no-store"); // the app's OkHttp client has a cache
        if (call != null && call.newSessionId != null) headers.add("Set-Cookie", "sessionid=" + call.newSessionId + "; Path=/");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonNode found(JsonNode node, String what) {
        if (node == null) throw new ApiError(404, UNKNOWN, what + " not found", null);
        return node;
    }

    private JsonNode login(Call call) {
        JsonNode user = data.user(call.params.get("email"), call.params.get("password"));
        if (user == null) throw new ApiError(200, LOGIN_FAILED, "login failed", "Wrong email or password.");
        String old = call.cookies.get("sessionid");
        if (old != null) sessions.remove(old);
        return sessionAnswer(newSession(call, user));
    }

    /** A user's settings, after taking each posted entry ({"_v", "_t"}) that is newer than the kept one. */
    private JsonNode userSettings(Session session, JsonNode posted) {
        ObjectNode settings = settingsByUser.computeIfAbsent(session.user.path("id").asText(),
                id -> json.createObjectNode().put("_version", 2));
        synchronized (settings) {
            if (posted != null) {
                posted.fields().forEachRemaining(entry -> {
                    JsonNode kept = settings.get(entry.getKey());
                    if (entry.getValue().has("_t") && (kept == null || kept.path("_t").asLong() <= entry.getValue().path("_t").asLong())) {
                        settings.set(entry.getKey(), entry.getValue());
                    }
                });
            }
            return json.createObjectNode().set("settings", settings.deepCopy());
        }
    }

    /** Ends the session and, like the real backend, hands out a fresh anonymous one. */
    private JsonNode logout(Call call) {
        String old = call.cookies.get("sessionid");
        if (old != null) sessions.remove(old);
        Session anonymous = newSession(call, null);
        return json.createObjectNode().put("session_key", anonymous.id).putNull("user");
    }

    private Session newSession(Call call, JsonNode user) {
        Instant now = Instant.now();
        sessions.values().removeIf(s -> s.expiry.isBefore(now));
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder id = new StringBuilder();
        for (byte b : bytes) id.append(String.format("%02x", b & 0xff));
        Session session = new Session(id.toString(), user, now.plus(data.sessionLength));
        sessions.put(session.id, session);
        call.newSessionId = session.id;
        return session;
    }

    /** The session named by the sessionid cookie, or a new anonymous one when it names none. */
    private Session currentSession(Call call) {
        String id = call.cookies.get("sessionid");
        Session session = id == null ? null : sessions.get(id);
        return session == null || session.expiry.isBefore(Instant.now()) ? newSession(call, null) : session;
    }

    /** The session named by the sessionid cookie; LOGIN_REQUIRED if there is none, or no user when one is needed. */
    private Session session(Call call, boolean userRequired) {
        String id = call.cookies.get("sessionid");
        Session session = id == null ? null : sessions.get(id);
        if (session == null || session.expiry.isBefore(Instant.now()) || (userRequired && session.user == null)) {
            throw new ApiError(200, LOGIN_REQUIRED, "login required", "Please log in.");
        }
        return session;
    }

    /** ApiSession model: session_key, user_id, user (screen name), session_expiry. */
    private JsonNode sessionAnswer(Session session) {
        ObjectNode answer = json.createObjectNode().put("session_key", session.id);
        answer.put("user_id", session.user == null ? null : session.user.path("id").asText());
        answer.put("user", session.user == null ? null : session.user.path("screen_name").asText());
        return answer.put("session_expiry", data.format(session.expiry));
    }

    /** One request: query and form parameters (form wins), cookies, and a session id to set on the answer. */
    private static final class Call {
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> cookies = new HashMap<>();
        String newSessionId;

        Call(HttpExchange exchange) throws IOException {
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(readAll(exchange.getRequestBody()));
            for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList())) {
                for (String part : header.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0) cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
            }
        }

        private void parse(String encoded) throws IOException {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        private static String readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }

        String require(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) throw new ApiError(400, VALIDATION_FAILED, "missing parameter " + name, null);
            return value;
        }

        LocalDate date(String name) {
            try {
                return LocalDate.parse(require(name));
            } catch (DateTimeParseException e) {
                throw new ApiError(400, VALIDATION_FAILED, name + " must be yyyy-MM-dd", null);
            }
        }
    }
}
