/*
 * Stand-in for the telehealth backend that the SDK (com.taldavo.sdk) and the welcome screen call,
 * which cannot be had here. A small HTTP server (JDK com.sun.net.httpserver + Gson) serving the
 * HTTP contract the SDK's Retrofit interfaces use: HATEOAS links, Basic (API key) and Bearer
 * (X-Authentication-Token) auth, the SDK's error body. State is in memory (BackendState), seeded
 * from backend/seed.json; every answer is computed from that state.
 *
 * Run alone: java -cp target/classes:<gson jar> backend.TelehealthServer [port] [apiKey]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class TelehealthServer {

    /** The API key the server accepts unless another is given. */
    public static final String DEFAULT_API_KEY = "local-sdk-key";

    static final String API = "/restws/api/";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final String apiKey;
    final BackendState state;
    /** The conference server a video visit's conference names (ConferenceServer). */
    final ConferenceServer conference;
    private final List<Route> routes = new ArrayList<>();

    private TelehealthServer(int port, String apiKey) throws IOException {
        this.apiKey = apiKey;
        this.state = BackendState.fromSeed();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        conference = new ConferenceServer(this);
        Routes.register(this);
    }

    /** Starts a server on {@code port} (0 = a free port) that accepts {@code apiKey}. */
    public static TelehealthServer start(int port, String apiKey) throws IOException {
        TelehealthServer s = new TelehealthServer(port, apiKey);
        s.server.start();
        s.conference.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        TelehealthServer s = start(port, args.length > 1 ? args[1] : DEFAULT_API_KEY);
        System.out.println("telehealth backend stand-in on " + s.baseUrl() + ", conferences on https://" + s.conference.serviceUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base service URL to give the SDK, e.g. http://127.0.0.1:PORT */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** URL of the app config file (kill switch) the welcome screen reads. */
    public String appConfigUrl() {
        return baseUrl() + "/appConfig.json";
    }

    /** Sets the kill switch the app config file reports ({@code androidFailSafeEnabled}). */
    public void setFailSafeEnabled(boolean enabled) {
        state.seed.getAsJsonObject("appConfig").addProperty("androidFailSafeEnabled", enabled);
    }

    public void stop() {
        conference.stop();
        server.stop(0);
    }

    String apiKey() {
        return apiKey;
    }

    String link(String path) {
        return baseUrl() + API + path;
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        void handle(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    vars.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    /** Adds a route; {@code pattern} is a path with {name} segments, e.g. "/restws/api/visits/{id}". */
    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Call call = new Call(this, exchange);
        try {
            String[] path = exchange.getRequestURI().getPath().replaceAll("/+$", "").split("/");
            for (Route route : routes) {
                Map<String, String> vars = route.match(exchange.getRequestMethod(), path);
                if (vars != null) {
                    call.vars = vars;
                    route.handler.handle(call);
                    return;
                }
            }
            call.error(404, "no such resource: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
        } catch (Failure f) {
            call.error(f.status, f.getMessage(), f.reason);
        } catch (RuntimeException e) {
            call.error(500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /** Thrown by a handler to answer with the SDK's error body. */
    static final class Failure extends RuntimeException {
        final int status;
        /** The SDK's error code ("olcError"), or null. */
        final String reason;

        Failure(int status, String message) {
            this(status, message, null);
        }

        Failure(int status, String message, String reason) {
            super(message);
            this.status = status;
            this.reason = reason;
        }
    }

    /** One request: its path variables, query, form or JSON body, auth, and the reply. */
    static final class Call {
        final TelehealthServer server;
        final HttpExchange exchange;
        Map<String, String> vars;
        private Map<String, List<String>> params;
        private byte[] body;

        Call(TelehealthServer server, HttpExchange exchange) {
            this.server = server;
            this.exchange = exchange;
        }

        String var(String name) {
            return vars.get(name);
        }

        byte[] body() throws IOException {
            if (body == null) {
                try (InputStream in = exchange.getRequestBody()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    body = out.toByteArray();
                }
            }
            return body;
        }

        /** Query and form parameters (repeated names keep every value). */
        Map<String, List<String>> params() throws IOException {
            if (params == null) {
                params = new LinkedHashMap<>();
                parseInto(params, exchange.getRequestURI().getRawQuery());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parseInto(params, new String(body(), StandardCharsets.UTF_8));
                }
            }
            return params;
        }

        String param(String name) throws IOException {
            List<String> values = params().get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> params(String name) throws IOException {
            List<String> values = params().get(name);
            return values == null ? new ArrayList<>() : values;
        }

        String requireParam(String name) throws IOException {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                throw new Failure(400, name + " is required");
            }
            return value;
        }

        JsonObject json() throws IOException {
            byte[] raw = body();
            if (raw.length == 0) {
                return new JsonObject();
            }
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The parts of a multipart/form-data body by name, each part's bytes as sent. */
        Map<String, byte[]> parts() throws IOException {
            Map<String, byte[]> parts = new LinkedHashMap<>();
            String type = header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) {
                return parts;
            }
            // ISO-8859-1 keeps every byte as one char, so a file part comes back unchanged
            String raw = new String(body(), StandardCharsets.ISO_8859_1);
            for (String part : raw.split(java.util.regex.Pattern.quote("--" + type.substring(at + 9).replace("\"", "")))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (headersEnd < 0 || !name.find() || name.start() > headersEnd) {
                    continue;
                }
                String content = part.substring(headersEnd + 4);
                content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
                parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
            return parts;
        }

        /** The JSON body when it is a bare value (e.g. a list of ids or a boolean). */
        JsonElement jsonValue() throws IOException {
            byte[] raw = body();
            return raw.length == 0 ? null : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        }

        private static void parseInto(Map<String, List<String>> into, String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                if (name.endsWith("[]")) {
                    name = name.substring(0, name.length() - 2);
                }
                into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** Basic auth with the API key (anonymous calls). */
        void requireKey() {
            String auth = header("Authorization");
            String expected = "Basic " + Base64.getEncoder().encodeToString(server.apiKey.getBytes(StandardCharsets.UTF_8));
            if (auth == null || !auth.trim().equals(expected)) {
                throw new Failure(401, "invalid API key");
            }
        }

        /** The signed-in account for a Bearer token. */
        BackendState.Account requireUser() {
            String auth = header("Authorization");
            BackendState.Account account = auth != null && auth.startsWith("Bearer ")
                    ? server.state.accountForToken(auth.substring(7).trim()) : null;
            if (account == null) {
                throw new Failure(401, "not signed in");
            }
            return account;
        }

        /** Bearer when given, else the API key. */
        BackendState.Account userOrKey() {
            String auth = header("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                return requireUser();
            }
            requireKey();
            return null;
        }

        void token(String token) {
            exchange.getResponseHeaders().set("X-Authentication-Token", token);
        }

        void reply(int status, Object body) throws IOException {
            byte[] bytes = body == null ? new byte[0] : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            send(status, "application/json", bytes);
        }

        void ok(Object body) throws IOException {
            reply(200, body);
        }

        void noContent() throws IOException {
            send(204, null, new byte[0]);
        }

        void send(int status, String type, byte[] bytes) throws IOException {
            if (type != null) {
                exchange.getResponseHeaders().set("Content-Type", type);
            }
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }

        /** The SDK's error body (SDKErrorImpl). */
        void error(int status, String message) throws IOException {
            error(status, message, null);
        }

        void error(int status, String message, String reason) throws IOException {
            JsonObject e = new JsonObject();
            if (reason != null) {
                e.addProperty("olcError", reason);
            }
            e.addProperty("message", message);
            e.addProperty("httpResponseCode", status);
            // the text the app shows the user
            e.add("responseSuggestion", obj("description", message));
            reply(status, e);
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }

    /** [{name,url}] for name/url pairs. */
    static JsonArray links(String... nameUrl) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < nameUrl.length; i += 2) {
            a.add(obj("name", nameUrl[i], "url", nameUrl[i + 1]));
        }
        return a;
    }
}
