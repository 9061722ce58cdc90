/*
 * Stand-in for Musera's SignalR hub (https://hub.example/MuseraApplication/, hub "MuseraHub"), which is the maker's
 * server and can't be had. A small working replacement on loopback speaking the SignalR 2 (ASP.NET) protocol as the
 * signalr4j 2.0.4 client and the app's WebSocketTransport use it: GET .../negotiate, the websocket .../connect
 * (or reconnect), hub invocations {H,M,A,I} answered {I,R} or {I,E}, pushes {C,M:[{H,M,A}]}, keep-alives "{}",
 * .../abort. The messages live in the REST backend stand-in's store (backend.messages), so its chat routes see them.
 * A test acts as a second signed-in user through as(user): invoke(...) and the events pushed to it (received).
 */
package hub;

import backend.BackendCore;
import backend.MuseraBackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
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
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class MuseraHub {

    /** One connection of a user: a websocket of the app, or a test acting as that user. */
    public class Session {
        public final BackendCore.User user;
        public final Set<Integer> subscriptions = ConcurrentHashMap.newKeySet();
        /** the events pushed to this session, as "Name arg-json" (kept for a test acting as the user) */
        public final List<String> received = new CopyOnWriteArrayList<>();
        public volatile boolean online = true;
        volatile String chatUserId;
        volatile Integer chatArtistId;
        private final Consumer<String> out;

        Session(BackendCore.User user, Consumer<String> out) {
            this.user = user;
            this.out = out;
        }

        /** calls a hub method as this user, as the app does; returns its result (JsonNull for none) */
        public JsonElement invoke(String method, Object... args) {
            JsonArray array = new JsonArray();
            for (Object arg : args) {
                array.add(gson.toJsonTree(arg));
            }
            return call(this, method, array);
        }

        void push(int code, String name, Object arg) {
            if (!subscriptions.contains(code)) {
                return;
            }
            String argJson = arg == null ? "" : gson.toJson(arg);
            received.add(name + " " + argJson);
            JsonObject message = new JsonObject();
            message.addProperty("H", HUB);
            message.addProperty("M", name);
            JsonArray args = new JsonArray();
            if (arg != null) {
                args.add(gson.toJsonTree(arg));
            }
            message.add("A", args);
            JsonObject frame = new JsonObject();
            frame.addProperty("C", "d-" + messageId++);
            JsonArray messages = new JsonArray();
            messages.add(message);
            frame.add("M", messages);
            out.accept(frame.toString());
        }
    }

    static final String HUB = "MuseraHub";
    private final MuseraBackend backend;
    private final Gson gson = new Gson();
    private final ServerSocket server;
    private final ScheduledExecutorService keepAlive = Executors.newSingleThreadScheduledExecutor();
    public final List<Session> sessions = new CopyOnWriteArrayList<>();
    /** "userId Method" of every hub invocation, in order */
    public final List<String> invocations = Collections.synchronizedList(new ArrayList<>());
    /** userId -> when the user was last seen online (ms) */
    public final Map<String, Long> lastSeen = new ConcurrentHashMap<>();
    private final Map<String, Socket> sockets = new ConcurrentHashMap<>();
    private long messageId = 1;
    /** while true the hub can't be reached (connections are refused), as when the phone has no network */
    public volatile boolean unreachable;

    public MuseraHub(MuseraBackend backend) throws IOException {
        this.backend = backend;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "hub-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** the hub address the app is given (BuildConfig.HUB_URL) */
    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/MuseraApplication/";
    }

    public void stop() throws IOException {
        keepAlive.shutdownNow();
        server.close();
        for (Socket socket : sockets.values()) {
            socket.close();
        }
    }

    /** the phone loses the hub: its websockets close and new connections are refused until reachable again */
    public void setUnreachable(boolean unreachable) throws IOException {
        this.unreachable = unreachable;
        for (Socket socket : sockets.values()) {
            socket.close();
        }
    }

    /** a test acting as this signed-in user, subscribed to every event */
    public Session as(BackendCore.User user) {
        Session session = new Session(user, frame -> { });
        for (int code = 0; code < 120; code++) {
            session.subscriptions.add(code);
        }
        sessions.add(session);
        return session;
    }

    public boolean isOnline(String userId) {
        return sessions.stream().anyMatch(s -> s.user.id.equals(userId) && s.online);
    }

    // region hub methods

    private JsonElement call(Session me, String method, JsonArray args) {
        invocations.add(me.user.id + " " + method);
        JsonObject a = args.size() > 0 && args.get(0).isJsonObject() ? args.get(0).getAsJsonObject() : new JsonObject();
        switch (method) {
            case "OpenChatSession": {
                me.chatUserId = a.get("ChatUserId").getAsString();
                String other = me.chatUserId;
                int seen = messagesBetween(me.user.id, other).stream().filter(m -> m.from.equals(me.user.id) && m.seen)
                        .mapToInt(m -> m.id).max().orElse(0);
                return obj("ChatUserId", other, "IsOnline", isOnline(other), "LastSeenTime", lastSeen.get(other),
                        "LastSeenMessageId", seen);
            }
            case "closeChatSession":
                me.chatUserId = null;
                return JsonNull.INSTANCE;
            case "PrivateMessageSent":
                return sendPrivate(me, a.get("UserId").getAsString(), a.get("MessageBody").getAsString());
            case "PendingPrivateMessagesSent": {
                Map<String, Map<Integer, Integer>> delivered = new LinkedHashMap<>();
                for (JsonElement e : args.get(0).getAsJsonArray()) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject sent = sendPrivate(me, p.get("UserId").getAsString(), p.get("MessageBody").getAsString());
                    delivered.computeIfAbsent(p.get("UserId").getAsString(), k -> new LinkedHashMap<>())
                            .put(p.get("LocalMessageId").getAsInt(), sent.get("MessageId").getAsInt());
                }
                delivered.forEach((chatUser, ids) -> pushTo(me.user.id, 19, "ChatUserPendingPrivateMessagesDelivered",
                        obj("ChatUserId", chatUser, "DeliveredMessageTempIds", ids)));
                return JsonNull.INSTANCE;
            }
            case "PrivateMessageSeen": {
                String other = a.get("UserId").getAsString();
                int last = a.get("LastSeenMessageId").getAsInt();
                int count = 0;
                for (BackendCore.Message m : messagesBetween(me.user.id, other)) {
                    if (m.from.equals(other) && m.id <= last && !m.seen) {
                        m.seen = true;
                        count++;
                    }
                }
                pushTo(other, 15, "PrivateMessagesSeen", obj("ChatUserId", me.user.id, "LastSeenMessageId", last));
                pushTo(me.user.id, 14, "ListMessageSeen", obj("NumOfSeenMessages", count, "UserId", other));
                pushTo(me.user.id, 16, "HomePrivateMessageSeen", obj("NumOfSeenMessages", count));
                return JsonNull.INSTANCE;
            }
            case "PrivateMessageRemoved": {
                String other = a.get("UserId").getAsString();
                int id = a.get("MessageId").getAsInt();
                backend.messages.removeIf(m -> m.id == id && m.from.equals(me.user.id));
                pushTo(other, 11, "PrivateMessageRemoved", obj("MessageId", id));
                pushTo(other, 3, "HomePrivateMessageRemoved", null);
                return JsonNull.INSTANCE;
            }
            case "UserChatRemoved": {
                String other = a.get("UserId").getAsString();
                backend.messages.removeAll(messagesBetween(me.user.id, other));
                return JsonNull.INSTANCE;
            }
            case "UserChatBlocked": {
                String other = a.get("UserId").getAsString();
                boolean blocked = a.get("Blocked").getAsBoolean();
                if (blocked) {
                    backend.blocks.add(me.user.id + ">" + other);
                } else {
                    backend.blocks.remove(me.user.id + ">" + other);
                }
                pushTo(other, 18, "ChatUserBlocked", obj("Blocked", blocked));
                return JsonNull.INSTANCE;
            }
            case "OpenArtistChatSession": {
                me.chatArtistId = a.get("ArtistId").getAsInt();
                return obj("LastSeenMessageId", backend.artistSeen.getOrDefault(me.user.id + ":" + me.chatArtistId, 0));
            }
            case "CloseArtistChatSession":
                me.chatArtistId = null;
                return JsonNull.INSTANCE;
            case "ArtistMessageSent":
                return sendArtist(me, a.get("ArtistId").getAsInt(), a.get("MessageBody").getAsString());
            case "ArtistMessageSeen":
                backend.artistSeen.merge(me.user.id + ":" + a.get("ArtistId").getAsInt(), a.get("LastSeenMessageId").getAsInt(), Math::max);
                return JsonNull.INSTANCE;
            case "ArtistMessageRemoved": {
                int artistId = a.get("ArtistId").getAsInt();
                int id = a.get("ArtistMessageId").getAsInt();
                backend.messages.removeIf(m -> m.id == id && m.from.equals(me.user.id));
                for (Session s : sessions) {
                    if (s != me && Integer.valueOf(artistId).equals(s.chatArtistId)) {
                        s.push(108, "ArtistMessageRemoved", obj("ArtistMessageId", id));
                    }
                }
                return JsonNull.INSTANCE;
            }
            case "OnlineStatusUpdated": {
                me.online = a.get("IsOnline").getAsBoolean();
                onlineChanged(me.user.id);
                return JsonNull.INSTANCE;
            }
            case "SubscriptionsChanged":
                me.subscriptions.clear();
                args.get(0).getAsJsonArray().forEach(e -> me.subscriptions.add(e.getAsInt()));
                return JsonNull.INSTANCE;
            case "PrivateMessagesDeliverySucceed":
            case "ArtistMessagesDeliverySucceed":
                return JsonNull.INSTANCE;
            default:
                throw new IllegalArgumentException("'" + method + "' method could not be resolved.");
        }
    }

    private JsonObject sendPrivate(Session me, String to, String body) {
        if (backend.blocks.contains(to + ">" + me.user.id)) {
            throw new IllegalStateException("Blocked");
        }
        BackendCore.Message m = backend.addPrivateMessage(me.user.id, to, body);
        BackendCore.User u = me.user;
        pushTo(to, 10, "NewPrivateMessageReceived", obj("MessageId", m.id, "UserId", u.id, "MessageBody", body, "Time", m.time));
        pushTo(to, 5, "NewListPrivateMessageReceived", obj("ChatUserId", u.number, "UserId", u.id, "MessageId", m.id,
                "MessageBody", body, "Username", u.username, "PictureUrl", u.picture, "Gender", u.gender, "Time", m.time));
        pushTo(to, 2, "NewHomePrivateMessageReceived", null);
        pushTo(to, 9, "SharedPrivateMessageReceived", obj("UserId", u.id, "Username", u.username, "UserImage", u.picture,
                "MessageId", m.id, "MessageBody", body, "Time", m.time, "UserGender", u.gender));
        for (Session s : sessions) {
            if (s != me && s.user.id.equals(u.id)) {
                s.push(17, "ListOwnPrivateMessageReceived", obj("MessageId", m.id, "MessageBody", body, "Time", m.time, "ChatUserId", to));
            }
        }
        return obj("MessageId", m.id, "Time", m.time);
    }

    private JsonObject sendArtist(Session me, int artistId, String body) {
        BackendCore.Message m = backend.addArtistMessage(artistId, me.user.id, body);
        BackendCore.User u = me.user;
        BackendCore.Artist artist = backend.artists.get(artistId);
        for (Session s : sessions) {
            if (s == me) {
                continue;
            }
            if (Integer.valueOf(artistId).equals(s.chatArtistId)) {
                s.push(107, "NewArtistMessageReceived", obj("ArtistMessageId", m.id, "UserId", u.id, "Username", u.username,
                        "PictureUrl", u.picture, "IsFan", artist != null && artist.fans.contains(u.id), "Gender", u.gender,
                        "MessageBody", body, "Time", m.time));
            } else {
                s.push(104, "NewListArtistMessageReceived", obj("ArtistId", artistId, "ArtistPictureUrl", artist == null ? null : artist.image,
                        "NumOfFans", artist == null ? 0 : artist.fans.size(), "ArtistName", artist == null ? null : artist.name,
                        "IsFan", artist != null && artist.fans.contains(s.user.id), "Time", m.time));
                s.push(101, "NewHomeArtistMessageReceived", null);
            }
        }
        return obj("MessageId", m.id, "Time", m.time);
    }

    private void onlineChanged(String userId) {
        if (!isOnline(userId)) {
            lastSeen.put(userId, System.currentTimeMillis());
        }
        for (Session s : sessions) {
            if (userId.equals(s.chatUserId)) {
                s.push(12, "ChatUserOnlineStatusChanged", obj("ChatUserId", userId, "IsOnline", isOnline(userId),
                        "LastSeenTime", lastSeen.get(userId)));
            }
        }
    }

    private void pushTo(String userId, int code, String name, Object arg) {
        for (Session s : sessions) {
            if (s.user.id.equals(userId)) {
                s.push(code, name, arg);
            }
        }
    }

    private List<BackendCore.Message> messagesBetween(String a, String b) {
        synchronized (backend.messages) {
            List<BackendCore.Message> list = new ArrayList<>();
            for (BackendCore.Message m : backend.messages) {
                if (m.artistId == null && (m.from.equals(a) && b.equals(m.to) || m.from.equals(b) && a.equals(m.to))) {
                    list.add(m);
                }
            }
            return list;
        }
    }

    private JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    // endregion

    // region transport: HTTP negotiate/abort and the websocket

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                if (unreachable) {
                    socket.close();
                    continue;
                }
                Thread thread = new Thread(() -> serve(socket), "hub-connection");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            String[] head = readHead(in).split("\r\n");
            String target = head[0].split(" ")[1];
            Map<String, String> headers = new HashMap<>();
            for (int i = 1; i < head.length; i++) {
                int colon = head[i].indexOf(':');
                headers.put(head[i].substring(0, colon).trim().toLowerCase(), head[i].substring(colon + 1).trim());
            }
            String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
            Map<String, String> query = new HashMap<>();
            if (target.contains("?")) {
                for (String pair : target.substring(target.indexOf('?') + 1).split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            BackendCore.User user = userOf(headers.get("authorization"));
            if (path.endsWith("/negotiate")) {
                String token = UUID.randomUUID().toString();
                answer(socket, 200, obj("Url", "/MuseraApplication/signalr", "ConnectionToken", token, "ConnectionId", token,
                        "KeepAliveTimeout", 20.0, "DisconnectTimeout", 30.0, "TryWebSockets", true,
                        "ProtocolVersion", "1.3", "TransportConnectTimeout", 5.0).toString());
            } else if (path.endsWith("/abort")) {
                Socket open = sockets.remove(String.valueOf(query.get("connectionToken")));
                answer(socket, 200, "");
                if (open != null) {
                    open.close();
                }
            } else if ((path.endsWith("/connect") || path.endsWith("/reconnect")) && headers.containsKey("sec-websocket-key")) {
                if (user == null) {
                    answer(socket, 401, "");
                    return;
                }
                webSocket(socket, headers, query, user);
            } else {
                answer(socket, 404, "");
            }
        } catch (Exception e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private BackendCore.User userOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return backend.tokens.get(authorization.substring(7));
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int state = 0;
        while (state < 4) {
            int b = in.read();
            if (b < 0) {
                throw new IOException("closed");
            }
            head.write(b);
            state = (b == '\r' && state % 2 == 0) || (b == '\n' && state % 2 == 1) ? state + 1 : 0;
        }
        return head.toString("UTF-8").trim();
    }

    private static void answer(Socket socket, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + code + " X\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
        socket.close();
    }

    private void webSocket(Socket socket, Map<String, String> headers, Map<String, String> query, BackendCore.User user) throws Exception {
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(
                (headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        Session session = new Session(user, text -> sendFrame(socket, text));
        session.online = !"false".equals(headers.get("is_online"));
        session.chatUserId = headers.get("chat_user_id");
        session.chatArtistId = headers.containsKey("chat_artist_id") ? Integer.valueOf(headers.get("chat_artist_id")) : null;
        if (headers.containsKey("subscriptions")) {
            for (String code : headers.get("subscriptions").split(",")) {
                session.subscriptions.add(Integer.valueOf(code.trim()));
            }
        }
        String token = String.valueOf(query.get("connectionToken"));
        sockets.put(token, socket);
        sessions.add(session);
        onlineChanged(user.id);
        sendFrame(socket, "{\"C\":\"s-0,1\",\"S\":1,\"M\":[]}");
        java.util.concurrent.ScheduledFuture<?> beat = keepAlive.scheduleAtFixedRate(() -> sendFrame(socket, "{}"), 5, 5, TimeUnit.SECONDS);
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            String text;
            while ((text = readFrame(in, socket)) != null) {
                JsonObject invocation = JsonParser.parseString(text).getAsJsonObject();
                JsonObject reply = new JsonObject();
                reply.add("I", invocation.get("I"));
                try {
                    reply.add("R", call(session, invocation.get("M").getAsString(), invocation.getAsJsonArray("A")));
                } catch (RuntimeException e) {
                    reply.addProperty("E", String.valueOf(e.getMessage()));
                }
                sendFrame(socket, reply.toString());
            }
        } finally {
            beat.cancel(false);
            sockets.remove(token);
            sessions.remove(session);
            onlineChanged(user.id);
            socket.close();
        }
    }

    /** the next text message of the client (masked frames), null when it closes */
    private static String readFrame(DataInputStream in, Socket socket) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            int b0 = in.read();
            if (b0 < 0) {
                return null;
            }
            int b1 = in.readUnsignedByte();
            long length = b1 & 0x7f;
            if (length == 126) {
                length = in.readUnsignedShort();
            } else if (length == 127) {
                length = in.readLong();
            }
            byte[] mask = new byte[4];
            if ((b1 & 0x80) != 0) {
                in.readFully(mask);
            }
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            for (int i = 0; i < payload.length; i++) {
                payload[i] ^= mask[i % 4];
            }
            int opcode = b0 & 0x0f;
            if (opcode == 8) {
                return null;
            }
            if (opcode == 9) {
                writeFrame(socket, 0xA, payload);
                continue;
            }
            if (opcode == 0xA) {
                continue;
            }
            message.write(payload);
            if ((b0 & 0x80) != 0) {
                return message.toString("UTF-8");
            }
        }
    }

    private static void sendFrame(Socket socket, String text) {
        try {
            writeFrame(socket, 1, text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the reading side sees the socket close
        }
    }

    private static void writeFrame(Socket socket, int opcode, byte[] payload) throws IOException {
        synchronized (socket) {
            OutputStream out = socket.getOutputStream();
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xff);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) {
                    out.write((int) ((long) payload.length >> (8 * i)) & 0xff);
                }
            }
            out.write(payload);
            out.flush();
        }
    }

    // endregion
}
