/*
 * Stand-in for the video conference server (Pexip) that a video visit's conference names: its
 * client REST API and event stream, served over TLS (a self-signed certificate the JDK's keytool
 * makes at start) on this machine's loopback address and a free port. One room a visit; the PIN is
 * the room's access code. A token (request, refresh, release; it lapses when not refreshed) makes
 * its holder a participant; the participant's call answers the SDP offer with an answer built from
 * it, and the call is then acknowledged. The events stream lists who is in the room (the visit's
 * provider while the visit has them connected, and every token holder) and then sends each join and
 * leave, and a disconnect when the visit ends. No media flows.
 */
package backend;

import static backend.TelehealthServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class ConferenceServer {

    private static final String PREFIX = "/api/client/v2/conferences/";
    /** Seconds a token lasts unless refreshed. */
    private static final int TOKEN_SECONDS = 120;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One visit's room: its alias, PIN, the provider's participant id, and the member's as the console reported it. */
    static final class Room {
        final BackendState.Visit visit;
        final String alias;
        final String pin = String.format("%04d", RANDOM.nextInt(10_000));
        final String providerUuid = UUID.randomUUID().toString();
        volatile String memberUuid;
        /** Everyone who got a token, in the order they joined. */
        final List<Participant> participants = new CopyOnWriteArrayList<>();

        Room(BackendState.Visit visit) {
            this.visit = visit;
            this.alias = "room-" + visit.id;
        }
    }

    /** A token holder in a room, with the call it placed; it leaves when it releases its token or the token lapses. */
    static final class Participant {
        final Room room;
        final String uuid = UUID.randomUUID().toString();
        final String displayName;
        volatile String token = UUID.randomUUID().toString();
        volatile long expiresAt = System.currentTimeMillis() + TOKEN_SECONDS * 1000L;
        volatile String callUuid;
        volatile boolean acked;
        volatile boolean released;

        Participant(Room room, String displayName) {
            this.room = room;
            this.displayName = displayName;
        }
    }

    private final TelehealthServer backend;
    private final HttpsServer server;
    private final String fingerprint;
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    private final Map<String, Participant> byToken = new ConcurrentHashMap<>();
    private volatile boolean stopped;

    ConferenceServer(TelehealthServer backend) throws IOException {
        this.backend = backend;
        try {
            KeyStore keys = selfSignedKeyStore();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "conference".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            fingerprint = hex(MessageDigest.getInstance("SHA-256").digest(keys.getCertificate("conference").getEncoded()));
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        // an event stream holds its thread while it is open
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "conference");
            t.setDaemon(true);
            return t;
        }));
        server.createContext(PREFIX, this::handle);
    }

    void start() {
        server.start();
    }

    void stop() {
        stopped = true;
        server.stop(0);
    }

    /** host:port, what a conference names as its service URL (the SDK puts https:// before it). */
    String serviceUrl() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** The visit's room, made when its conference is first named. */
    Room room(BackendState.Visit visit) {
        return rooms.computeIfAbsent("room-" + visit.id, alias -> new Room(visit));
    }

    /** The visit's conference (Conference): where and how to join, and the provider's and member's participant ids. */
    JsonObject conference(BackendState.Visit visit, boolean chat) {
        Room room = room(visit);
        JsonArray participants = new JsonArray();
        participants.add(obj("role", "PROVIDER", "vendorId", room.providerUuid, "joined", true));
        if (room.memberUuid != null) {
            participants.add(obj("role", "MEMBER", "vendorId", room.memberUuid, "joined", true));
        }
        JsonObject o = obj("platform", chat ? "CHAT" : "PEXIP_RTC_VIDEO", "serviceURL", serviceUrl(),
                "roomId", room.alias, "accessCode", room.pin, "isActive", true);
        o.add("participants", participants);
        return o;
    }

    /** What the console reports (updateVisitConnectionStatus): its participant id in the visit's room, once connected. */
    void memberConnected(BackendState.Visit visit, String connected, String vendorId) {
        if ("true".equals(connected) && vendorId != null && !vendorId.isEmpty()) {
            room(visit).memberUuid = vendorId.toLowerCase();
        }
    }

    // ---------------------------------------------------------------- the client API

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getPath().substring(PREFIX.length()).split("/");
            Room room = rooms.get(path[0]);
            String method = exchange.getRequestMethod();
            if (room == null) {
                reply(exchange, 404, "failed", "Neither conference nor gateway found");
            } else if (path.length == 2 && "POST".equals(method) && "request_token".equals(path[1])) {
                requestToken(exchange, room);
            } else if (path.length == 2 && ("POST".equals(method) || "GET".equals(method))) {
                Participant p = holder(exchange, room);
                if (p == null) {
                    reply(exchange, 403, "failed", "Invalid token");
                } else if ("GET".equals(method) && "events".equals(path[1])) {
                    events(exchange, p);
                } else if ("refresh_token".equals(path[1])) {
                    byToken.remove(p.token);
                    p.token = UUID.randomUUID().toString();
                    p.expiresAt = System.currentTimeMillis() + TOKEN_SECONDS * 1000L;
                    byToken.put(p.token, p);
                    reply(exchange, 200, "success", obj("token", p.token, "expires", TOKEN_SECONDS));
                } else if ("release_token".equals(path[1])) {
                    byToken.remove(p.token);
                    p.released = true;
                    reply(exchange, 200, "success", true);
                } else {
                    reply(exchange, 404, "failed", "no such resource");
                }
            } else if ((path.length == 4 || path.length == 6) && "POST".equals(method) && "participants".equals(path[1])
                    && "calls".equals(path[3])) {
                Participant p = holder(exchange, room);
                if (p == null || !p.uuid.equals(path[2])) {
                    reply(exchange, 403, "failed", "Invalid token");
                } else if (path.length == 4) {
                    call(exchange, p);
                } else if ("ack".equals(path[5]) && path[4].equals(p.callUuid)) {
                    p.acked = true;
                    reply(exchange, 200, "success", true);
                } else {
                    reply(exchange, 404, "failed", "no such call");
                }
            } else {
                reply(exchange, 404, "failed", "no such resource");
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, "failed", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /** The PIN admits anyone to a room whose visit has not ended; the token response names their participant id. */
    private void requestToken(HttpExchange exchange, Room room) throws IOException {
        if (!room.pin.equals(exchange.getRequestHeaders().getFirst("pin"))) {
            reply(exchange, 403, "failed", "Invalid PIN");
            return;
        }
        if (room.visit.ended) {
            reply(exchange, 404, "failed", "The conference has ended");
            return;
        }
        JsonObject body = json(exchange);
        Participant p = new Participant(room, body.has("display_name") ? body.get("display_name").getAsString() : "");
        byToken.put(p.token, p);
        room.participants.add(p);
        JsonArray stun = new JsonArray();
        JsonObject result = obj("token", p.token, "expires", TOKEN_SECONDS, "participant_uuid", p.uuid,
                "display_name", p.displayName, "role", "HOST", "service_type", "conference", "current_service_type", "conference",
                "chat_enabled", false, "analytics_enabled", false, "version", obj("version_id", "1", "pseudo_version", "1"));
        result.add("stun", stun);
        reply(exchange, 200, "success", result);
    }

    /** The participant whose live token the request carries, in this room. */
    private Participant holder(HttpExchange exchange, Room room) {
        String token = exchange.getRequestHeaders().getFirst("token");
        Participant p = token == null ? null : byToken.get(token);
        if (p != null && p.expiresAt < System.currentTimeMillis()) {
            byToken.remove(token);
            return null;
        }
        return p != null && p.room == room ? p : null;
    }

    /** WebRTC call: an answer to the offer, m-section by m-section. */
    private void call(HttpExchange exchange, Participant p) throws IOException {
        JsonObject body = json(exchange);
        String offer = body.has("sdp") ? body.get("sdp").getAsString() : "";
        if (!offer.startsWith("v=0")) {
            reply(exchange, 400, "failed", "sdp: an offer is required");
            return;
        }
        p.callUuid = UUID.randomUUID().toString();
        p.acked = false;
        reply(exchange, 200, "success", obj("call_uuid", p.callUuid, "sdp", answer(offer)));
    }

    /**
     * Each offered m-section is answered in kind: its first codec, the mirrored direction, this
     * server's ICE credentials and certificate fingerprint, and a host candidate on the loopback
     * address; a section the offer rejected (port 0) stays rejected.
     */
    private String answer(String offer) {
        String ufrag = UUID.randomUUID().toString().substring(0, 8);
        String pwd = UUID.randomUUID().toString().replace("-", "");
        StringBuilder head = new StringBuilder("v=0\r\no=- " + Math.abs(RANDOM.nextLong() >> 1) + " 1 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        StringBuilder media = new StringBuilder();
        StringBuilder mids = new StringBuilder();
        String[] sections = offer.split("\r?\nm=");
        for (int i = 1; i < sections.length; i++) {
            String[] lines = sections[i].split("\r?\n");
            String[] m = lines[0].split(" ");
            String port = "0".equals(m[1]) ? "0" : String.valueOf(40000 + 2 * i);
            String pt = m.length > 3 ? m[3] : "0";
            media.append("m=").append(m[0]).append(' ').append(port).append(' ').append(m[2]).append(' ').append(pt).append("\r\n");
            media.append("c=IN IP4 127.0.0.1\r\na=ice-ufrag:").append(ufrag).append("\r\na=ice-pwd:").append(pwd)
                    .append("\r\na=fingerprint:sha-256 ").append(fingerprint).append("\r\n");
            String direction = "sendrecv";
            for (String line : lines) {
                if (line.equals("a=setup:active")) {
                    media.append("a=setup:passive\r\n");
                } else if (line.startsWith("a=setup:")) {
                    media.append("a=setup:active\r\n");
                } else if (line.startsWith("a=mid:")) {
                    media.append(line).append("\r\n");
                    mids.append(' ').append(line.substring(6));
                } else if (line.equals("a=rtcp-mux") || line.startsWith("a=rtpmap:" + pt + " ") || line.startsWith("a=fmtp:" + pt + " ")) {
                    media.append(line).append("\r\n");
                } else if (line.equals("a=sendonly") || line.equals("a=recvonly") || line.equals("a=inactive")) {
                    direction = line.equals("a=sendonly") ? "recvonly" : line.equals("a=recvonly") ? "sendonly" : "inactive";
                }
            }
            media.append("a=").append(direction).append("\r\n");
            if (!"0".equals(port)) {
                media.append("a=candidate:1 1 udp 2130706431 127.0.0.1 ").append(port).append(" typ host\r\na=end-of-candidates\r\n");
            }
        }
        if (mids.length() > 0) {
            head.append("a=group:BUNDLE").append(mids).append("\r\n");
        }
        return head.append(media).toString();
    }

    /**
     * The room's event stream: a sync of who is in the room, then each join and leave as the
     * visit and the tokens change, until the holder's token is gone (released or lapsed), the
     * client goes away, or the visit ends, which is sent as a disconnect.
     */
    private void events(HttpExchange exchange, Participant self) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(200, 0);
        Room room = self.room;
        Map<String, JsonObject> announced = new LinkedHashMap<>();
        try (OutputStream out = exchange.getResponseBody()) {
            send(out, "participant_sync_begin", new JsonObject());
            present(room, announced, out);
            send(out, "participant_sync_end", new JsonObject());
            long heartbeat = System.currentTimeMillis();
            while (!stopped && byToken.get(self.token) == self && self.expiresAt > System.currentTimeMillis()) {
                if (room.visit.ended) {
                    send(out, "disconnect", obj("reason", "MEMBER_CANCEL".equals(room.visit.endReason)
                            ? "Conference cancelled" : "Conference terminated by another participant"));
                    return;
                }
                present(room, announced, out);
                if (System.currentTimeMillis() - heartbeat > 1000) {
                    // a comment, so that a client that went away ends the stream
                    out.write(":\n\n".getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    heartbeat = System.currentTimeMillis();
                }
                Thread.sleep(250);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            // the client closed the stream
        }
    }

    /** Sends a create for each participant now in the room and not yet announced, and a delete for each one gone. */
    private void present(Room room, Map<String, JsonObject> announced, OutputStream out) throws IOException {
        Map<String, JsonObject> now = new LinkedHashMap<>();
        if (Routes.visit(backend, room.visit).get("providerConnected").getAsBoolean()) {
            JsonObject provider = room.visit.provider;
            now.put(room.providerUuid, participant(room.providerUuid, "Dr. " + Routes.str(provider, "firstName") + " "
                    + Routes.str(provider, "lastName"), "out"));
        }
        for (Participant p : room.participants) {
            if (byToken.get(p.token) == p && p.expiresAt > System.currentTimeMillis()) {
                now.put(p.uuid, participant(p.uuid, p.displayName, "in"));
            }
        }
        for (Map.Entry<String, JsonObject> e : now.entrySet()) {
            if (announced.put(e.getKey(), e.getValue()) == null) {
                send(out, "participant_create", e.getValue());
            }
        }
        for (String gone : new java.util.ArrayList<>(announced.keySet())) {
            if (!now.containsKey(gone)) {
                announced.remove(gone);
                send(out, "participant_delete", obj("uuid", gone));
            }
        }
    }

    private static JsonObject participant(String uuid, String displayName, String direction) {
        return obj("uuid", uuid, "display_name", displayName, "role", "chair", "protocol", "webrtc", "call_direction", direction,
                "service_type", "conference", "is_video_call", "YES", "is_muted", "NO", "has_media", true,
                "start_time", System.currentTimeMillis() / 1000.0);
    }

    private static void send(OutputStream out, String event, JsonElement data) throws IOException {
        out.write(("event: " + event + "\ndata: " + TelehealthServer.GSON.toJson(data) + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static JsonObject json(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement e = text.isEmpty() ? null : JsonParser.parseString(text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    /** The client API's answer: {status, result}. */
    private static void reply(HttpExchange exchange, int code, String status, Object result) throws IOException {
        byte[] bytes = TelehealthServer.GSON.toJson(obj("status", status, "result", result)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A key pair and self-signed certificate for the loopback address, made by the JDK's keytool into a temporary key store. */
    private static KeyStore selfSignedKeyStore() throws IOException, GeneralSecurityException {
        File dir = Files.createTempDirectory("conference").toFile();
        File store = new File(dir, "conference.p12");
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "conference", "-keyalg", "RSA", "-keysize", "2048", "-validity", "7",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "conference", "-keypass", "conference")
                .redirectErrorStream(true).start();
        String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "conference".toCharArray());
        } finally {
            store.delete();
            dir.delete();
        }
        return keys;
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(s.length() == 0 ? "" : ":").append(String.format("%02X", b));
        }
        return s.toString();
    }
}
