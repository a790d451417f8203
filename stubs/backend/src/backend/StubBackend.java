// Stand-in for the app's HTTP backend, which can't be had here: a small local HTTP server that
// answers the app's API paths from a path -> handler table, computing each answer from the request
// and the data file (see StubData), with login sessions and saved purchases kept in memory.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.POJONode;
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
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubBackend {
    /** JVM-wide marker (system property) telling that some StubBackend, in any class loader, serves a port. */
    private static final String PORT_MARK = "backend.stub.port.";
    /** JVM-wide list (system property, one route a line) of the routes of a port that answer HTTP 500; see setFailing. */
    private static final String FAIL_MARK = "backend.stub.failing.";
    /** JVM-wide app config values (a JSON object) of a port that stand over the data file's; see setConfig. */
    private static final String CONFIG_MARK = "backend.stub.config.";
    /** JVM-wide log (a list kept in the system properties) of the calls a port was sent; see received. */
    private static final String LOG_MARK = "backend.stub.received.";
    static final int LOGIN_REQUIRED = 1, ACTIVATION_REQUIRED = 2, LOGIN_FAILED = 3, VALIDATION_FAILED = 12, PRIVILEGES_MISSING = 16, UNKNOWN = -1;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("uuuu-M-d"); // the app sends "2024-3-5" as well

    interface Handler {
        JsonNode handle(Call call) throws Exception;
    }

    static final class Session {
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
    static final class ApiError extends RuntimeException {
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
    final StubData data;
    final ObjectMapper json = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, ObjectNode> settingsByUser = new ConcurrentHashMap<>();
    private final Map<String, ObjectNode> purchases = new ConcurrentHashMap<>(); // by id

    private StubBackend(int port, HttpServer server, ExecutorService pool, StubData data) {
        this.port = port;
        this.server = server;
        this.pool = pool;
        this.data = data;
        routes.put("GET 1.1/apps/configs", c -> ((ObjectNode) data.appConfig())
                .setAll((ObjectNode) json.readTree(System.getProperty(CONFIG_MARK + port, "{}"))));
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
        routes.put("GET api/get_broadcast_tipps", c -> data.tipps(c.date("day")));
        routes.put("GET api/get_broadcast_top10", c -> data.top10(Instant.now()));
        routes.put("GET 1.1/iap/plans", c -> data.list("iap_plans"));
        routes.put("GET 1.1/iap/products", c -> data.list("iap_products"));
        routes.put("GET 1/iap/ads", c -> data.list("iap_ads"));
        routes.put("POST 1/iap/androidpurchases", this::savePurchase);
        routes.put("GET 1/iap/androidpurchases/{id}", this::savedPurchase);
        routes.put("GET 1/iap/subscriptions", this::subscriptions);
        routes.put("POST 1/apps/consents", c -> {
            JsonNode consent = data.consent(c.require("consent_string"), c.require("mode"));
            if (consent == null) throw new ApiError(400, VALIDATION_FAILED, "unknown consent mode", null);
            return consent;
        });
        routes.put("GET api/ads/tags", c -> data.adTags(c.require("placement_id")));
        routes.put("GET 1/apps/screengroups", c -> data.list("app_screen_groups"));
        routes.put("GET 1/apps/screens", c -> data.appScreens(c.params.get("platform")));
        // The routes of each job area stand in a file of their own.
        PushRoutes.register(this);
        TrackingRoutes.register(this);
        SupportRoutes.register(this);
        SoccerRoutes.register(this);
        LiveTvRoutes.register(this);
        AccountRoutes.register(this);
        CommentRoutes.register(this);
        GuideRoutes.register(this);
    }

    /** Answers the route, e.g. "GET 1/tv/channels", "GET 1.2/soccer/games/{id}" or "GET 1.2/soccer/teams/{id}/nextgames", with the handler. */
    void route(String route, Handler handler) {
        routes.put(route, handler);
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
        System.clearProperty(FAIL_MARK + port);
        System.clearProperty(CONFIG_MARK + port);
        System.getProperties().remove(LOG_MARK + port);
    }

    /** Answers the app config with this value (JSON) under the key; kept like setFailing's routes. */
    public void setConfig(String key, String value) throws IOException {
        synchronized (System.getProperties()) {
            ObjectNode config = (ObjectNode) json.readTree(System.getProperty(CONFIG_MARK + port, "{}"));
            config.set(key, json.readTree(value));
            System.setProperty(CONFIG_MARK + port, config.toString());
        }
    }

    /**
     * While set, the route, e.g. "GET 1.1/apps/configs", answers HTTP 500 with an error body. Kept in a
     * system property, so it reaches the backend serving this port from any class loader.
     */
    public void setFailing(String route, boolean failing) {
        String name = route.trim().replaceFirst("\\s+/*", " ").replaceAll("/+$", "");
        synchronized (System.getProperties()) {
            List<String> failingRoutes = new ArrayList<>();
            for (String r : System.getProperty(FAIL_MARK + port, "").split("\n")) {
                if (!r.isEmpty() && !r.equals(name)) failingRoutes.add(r);
            }
            if (failing) failingRoutes.add(name);
            if (failingRoutes.isEmpty()) System.clearProperty(FAIL_MARK + port);
            else System.setProperty(FAIL_MARK + port, String.join("\n", failingRoutes));
        }
    }

    /** The parameters of each call made to the route, e.g. "POST 1/tracking/appevents", oldest first. */
    public List<Map<String, String>> received(String route) {
        List<Map<String, String>> calls = new ArrayList<>();
        for (Map<String, String> call : log()) {
            if (route.equals(call.get("route"))) calls.add(call);
        }
        return calls;
    }

    /** How many calls the port was sent in all. */
    public int callCount() {
        return log().size();
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, String>> log() {
        synchronized (System.getProperties()) {
            return (List<Map<String, String>>) System.getProperties().computeIfAbsent(LOG_MARK + port, k -> new CopyOnWriteArrayList<>());
        }
    }

    public int getPort() {
        return port;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonNode body;
        Call call = null;
        try {
            call = new Call(exchange);
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String route = exchange.getRequestMethod() + " " + path, template = route.replaceFirst("/[^/]+$", "/{id}");
            String inner = route.replaceFirst("/[^/]+(/[^/]+)$", "/{id}$1"); // e.g. "GET 1.2/soccer/teams/{id}/nextgames"
            if (!routes.containsKey(route) && routes.containsKey(template)) {
                call.params.put("id", path.substring(path.lastIndexOf('/') + 1));
                route = template;
            } else if (!routes.containsKey(route) && routes.containsKey(inner)) {
                call.params.put("id", path.replaceFirst("^.*/([^/]+)/[^/]+$", "$1"));
                route = inner;
            }
            if (("\n" + System.getProperty(FAIL_MARK + port, "") + "\n").contains("\n" + route + "\n")) {
                throw new ApiError(500, UNKNOWN, "failing on purpose: " + route, "The service is unavailable, please try again later.");
            }
            Map<String, String> logged = new HashMap<>(call.params);
            logged.put("route", route);
            log().add(logged);
            Handler handler = routes.get(route);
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
        boolean raw = body instanceof POJONode && ((POJONode) body).getPojo() instanceof String[];
        byte[] bytes = raw ? ((String[]) ((POJONode) body).getPojo())[1].getBytes(StandardCharsets.UTF_8) : json.writeValueAsBytes(body);
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", raw ? ((String[]) ((POJONode) body).getPojo())[0] : "application/json; charset=utf-8");
        headers.set("Cache-Control", "no-store"); // the app's OkHttp client has a cache
        if (call != null && call.newSessionId != null) headers.add("Set-Cookie", "sessionid=" + call.newSessionId + "; Path=/");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An answer that is no JSON (a stream manifest, say): written as it is, with its content type. */
    static JsonNode raw(String type, String text) {
        return new POJONode(new String[] {type, text});
    }

    static <T extends JsonNode> T found(T node, String what) {
        if (node == null) throw new ApiError(404, UNKNOWN, what + " not found", null);
        return node;
    }

    private JsonNode login(Call call) {
        JsonNode user = data.user(call.params.get("email"), call.params.get("password"));
        if (user == null) throw new ApiError(200, LOGIN_FAILED, "login failed", "Wrong email or password.");
        if (!user.path("activated").asBoolean(true)) throw new ApiError(200, ACTIVATION_REQUIRED, "activation required", "Please activate your account first.");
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

    /**
     * Keeps a purchase (product_id: the Google Play product id; external_id: the order id; receipt: the
     * purchase token) for the device and the logged-in user, once per receipt. It counts as paid from
     * then on; this answer says "processing", a poll with its secret says "ready".
     */
    private synchronized JsonNode savePurchase(Call call) {
        String productId = call.require("product_id"), receipt = call.require("receipt");
        if (data.product(productId) == null) throw new ApiError(400, VALIDATION_FAILED, "unknown product " + productId, null);
        for (ObjectNode saved : purchases.values()) {
            if (saved.path("receipt").asText().equals(receipt)) return purchaseAnswer(saved, "processing");
        }
        ObjectNode purchase = json.createObjectNode().put("id", hex(8)).put("secret", hex(16)).put("external_id", call.params.getOrDefault("external_id", ""))
                .put("product_id", productId).put("receipt", receipt).put("amazon_user_id", call.params.getOrDefault("amazon_user_id", ""))
                .put("device_uuid", call.require("device_uuid")).put("saved_at", Instant.now().toEpochMilli());
        String userId = userId(call);
        if (userId != null) purchase.put("user_id", userId);
        purchases.put(purchase.path("id").asText(), purchase);
        return purchaseAnswer(purchase, "processing");
    }

    private JsonNode savedPurchase(Call call) {
        ObjectNode purchase = found(purchases.get(call.require("id")), "purchase");
        if (!purchase.path("secret").asText().equals(call.params.get("secret"))) throw new ApiError(403, PRIVILEGES_MISSING, "wrong secret", null);
        return purchaseAnswer(purchase, "ready");
    }

    /** SavedPurchase model: id, external_id, secret, state. */
    private static JsonNode purchaseAnswer(ObjectNode purchase, String state) {
        return purchase.deepCopy().retain("id", "external_id", "secret").put("state", state);
    }

    /** The running subscriptions bought on this device (device_uuid) or by the logged-in user. */
    JsonNode subscriptions(Call call) {
        String device = call.params.get("device_uuid"), userId = userId(call);
        List<JsonNode> owned = new ArrayList<>();
        for (ObjectNode p : purchases.values()) {
            if ((device != null && device.equals(p.path("device_uuid").asText())) || (userId != null && userId.equals(p.path("user_id").asText()))) owned.add(p);
        }
        return data.subscriptions(owned, Instant.now());
    }

    /** The id of the user logged in with the sessionid cookie, or null. */
    String userId(Call call) {
        String id = call.cookies.get("sessionid");
        Session session = id == null ? null : sessions.get(id);
        return session == null || session.user == null || session.expiry.isBefore(Instant.now()) ? null : session.user.path("id").asText();
    }

    private String hex(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) text.append(String.format("%02x", b & 0xff));
        return text.toString();
    }

    private Session newSession(Call call, JsonNode user) {
        Instant now = Instant.now();
        sessions.values().removeIf(s -> s.expiry.isBefore(now));
        Session session = new Session(hex(16), user, now.plus(data.sessionLength));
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
    Session session(Call call, boolean userRequired) {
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
    static final class Call {
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> cookies = new HashMap<>();
        final String type; // the body's content type, or null
        final byte[] body; // the body as sent, also when its parameters are parsed
        String newSessionId;

        Call(HttpExchange exchange) throws IOException {
            parse(exchange.getRequestURI().getRawQuery());
            type = exchange.getRequestHeaders().getFirst("Content-Type");
            body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8));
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

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }

        String require(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) throw new ApiError(400, VALIDATION_FAILED, "missing parameter " + name, null);
            return value;
        }

        LocalDate date(String name) {
            try {
                return LocalDate.parse(require(name), DAY);
            } catch (DateTimeParseException e) {
                throw new ApiError(400, VALIDATION_FAILED, name + " must be yyyy-M-d", null);
            }
        }
    }
}
