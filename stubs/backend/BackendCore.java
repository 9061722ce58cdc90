/*
 * Stand-in for Musera's REST backend (https://api.example/app/), which is the maker's server and can't be had.
 * The core of a small working replacement that runs on this machine (loopback, a free port): the HTTP server,
 * the in-memory state (devices, users, tokens, codes, songs, artists, listens, messages, media bytes), the seeding
 * methods and the computations the routes share. The routes are in AccountRoutes and SongRoutes; MuseraBackend
 * starts it. The start and the tests point BuildConfig's REST address at url().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class BackendCore {

    /** One request as the handlers see it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final byte[] raw;
        public final String body;
        public final String token;
        public final User user;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] raw, String token, User user) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
            this.token = token;
            this.user = user;
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        /** application/x-www-form-urlencoded fields */
        public Map<String, String> form() {
            return parsePairs(body);
        }

        public String q(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        public Integer qi(String name) {
            return q(name) == null ? null : Integer.valueOf(q(name));
        }

        /** the signed-in user, or a 401 with ErrorCode 1113 */
        public User me() {
            if (user == null) {
                throw new Fail(401, 1113, "Unauthorized");
            }
            return user;
        }

        /** the bytes of the first file part of a multipart/form-data body */
        public byte[] filePart() {
            String type = headers.getOrDefault("content-type", "");
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
            return text.substring(start, text.indexOf("\r\n" + boundary, start)).getBytes(StandardCharsets.ISO_8859_1);
        }
    }

    public static class Response {
        final int code;
        final byte[] body;
        final String type;

        Response(int code, byte[] body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }
    }

    /** thrown by a handler to answer an error */
    public static class Fail extends RuntimeException {
        final int httpCode;
        final int errorCode;

        public Fail(int httpCode, int errorCode, String type) {
            super(type);
            this.httpCode = httpCode;
            this.errorCode = errorCode;
        }
    }

    public static class User {
        public final String id;
        public final int number;
        public String username, phoneNumber, email, fullName, picture, city, country;
        /** Gender enum name: Male, Female, Gender (unspecified) */
        public String gender;
        public int dialingCountryId;
        public Integer birthYear, birthMonth, birthDay, areaId;
        public Double latitude, longitude;
        /** the saved dating setting (minAge, maxAge, gender, distance, minSimilarity) */
        public JsonObject dating = new JsonObject();
        public boolean subscribed;
        public final Set<Integer> favorites = ConcurrentHashMap.newKeySet();
        public final Set<String> seenMatches = ConcurrentHashMap.newKeySet();

        User(String id, int number) {
            this.id = id;
            this.number = number;
        }

        public Integer age() {
            return birthYear == null ? null : Calendar.getInstance().get(Calendar.YEAR) - birthYear;
        }
    }

    public static class Artist {
        public final int id;
        public String name, image;
        public final Set<String> fans = ConcurrentHashMap.newKeySet();

        Artist(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class Song {
        public final int id;
        public String title, image, album, videoUrl, fingerprint;
        public final List<Integer> artistIds = new ArrayList<>();
        /** user id -> rate */
        public final Map<String, Float> rates = new ConcurrentHashMap<>();

        Song(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public float rate() {
            return (float) rates.values().stream().mapToDouble(Float::doubleValue).average().orElse(0);
        }
    }

    public static class Listen {
        public final int id;
        public final String userId;
        /** null when the listen was not recognised */
        public final Integer songId;
        public final long time;
        public final Integer areaId;
        public final String kind;

        Listen(int id, String userId, Integer songId, long time, Integer areaId, String kind) {
            this.id = id;
            this.userId = userId;
            this.songId = songId;
            this.time = time;
            this.areaId = areaId;
            this.kind = kind;
        }
    }

    /** a private message (artistId null) or a message in an artist's group chat (to null) */
    public static class Message {
        public final int id;
        public final String from, to, body;
        public final Integer artistId;
        public final long time = System.currentTimeMillis();
        public boolean seen;

        Message(int id, String from, String to, Integer artistId, String body) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.artistId = artistId;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Map<String, Function<Request, Response>> routes = new ConcurrentHashMap<>();
    final Gson gson = new Gson();

    /** "METHOD path" of every request served, in order */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    public final Map<Integer, JsonObject> devices = new ConcurrentHashMap<>();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** access token -> user; refresh token -> user; access token -> expiry (ms) */
    public final Map<String, User> tokens = new ConcurrentHashMap<>();
    public final Map<String, User> refreshTokens = new ConcurrentHashMap<>();
    public final Map<String, Long> tokenExpiry = new ConcurrentHashMap<>();
    public int tokenLifetimeSeconds = 3600;
    /** the last verification code sent to each phone number or email */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    public final Map<Integer, Song> songs = new ConcurrentHashMap<>();
    public final Map<Integer, Artist> artists = new ConcurrentHashMap<>();
    public final List<Listen> listens = Collections.synchronizedList(new ArrayList<>());
    /** the message store; the hub stand-in writes into it through addPrivateMessage/addArtistMessage */
    public final List<Message> messages = Collections.synchronizedList(new ArrayList<>());
    /** "blockerId>blockedId" */
    public final Set<String> blocks = ConcurrentHashMap.newKeySet();
    /** "userId:artistId" -> id of the last artist message the user has seen */
    public final Map<String, Integer> artistSeen = new ConcurrentHashMap<>();
    /** area key (country/province/city) -> area id */
    public final Map<String, Integer> areas = new ConcurrentHashMap<>();
    /** bytes served under url() + name, e.g. "media/songs/1.mp3" */
    public final Map<String, byte[]> media = new ConcurrentHashMap<>();
    public final List<JsonObject> purchases = Collections.synchronizedList(new ArrayList<>());
    /** "user-or-device:hintId" */
    public final Set<String> hintsSeen = ConcurrentHashMap.newKeySet();
    /** the answer of api/DeviceApi/update: no update unless set */
    public JsonObject updateCheck = new JsonObject();
    public int defaultMinSimilarity = 0;
    /** listens younger than this count as "now playing" */
    public long nowPlayingMillis = 30 * 60 * 1000L;
    private int nextId = 1;

    public BackendCore() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/", this::serve);
        updateCheck.addProperty("ForceUpgrade", false);
        updateCheck.addProperty("RecommendUpgrade", false);
        updateCheck.addProperty("ClearLocalData", false);
        deviceRoutes();
    }

    void start() {
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String method, String path, Function<Request, Response> handler) {
        routes.put(method + " " + path.toLowerCase(), handler);
    }

    synchronized int nextId() {
        return nextId++;
    }

    // ---- answers

    public Response ok(Object value) {
        String json = value instanceof JsonElement ? value.toString() : gson.toJson(value);
        return new Response(200, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    public Response noContent() {
        return new Response(200, new byte[0], "application/json");
    }

    public Response error(int httpCode, int errorCode, String type) {
        return new Response(httpCode, obj("ErrorCode", errorCode, "ErrorType", type).toString().getBytes(StandardCharsets.UTF_8),
                "application/json; charset=utf-8");
    }

    /** a JSON object from key, value pairs */
    public JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static Integer num(JsonObject o, String key) {
        return str(o, key) == null ? null : o.get(key).getAsInt();
    }

    // ---- seeding

    public synchronized User createUser(String phoneNumber, String email) {
        int number = nextId();
        User user = new User("user-" + number, number);
        user.phoneNumber = phoneNumber;
        user.email = email;
        users.put(user.id, user);
        return user;
    }

    /** a registered user with this username and phone number (set the other public fields directly) */
    public User addUser(String username, String phoneNumber) {
        User user = createUser(phoneNumber, null);
        user.username = username;
        return user;
    }

    public synchronized String issueToken(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        tokenExpiry.put(token, System.currentTimeMillis() + tokenLifetimeSeconds * 1000L);
        return token;
    }

    public synchronized int addArtist(String name) {
        Artist artist = new Artist(nextId(), name);
        artists.put(artist.id, artist);
        return artist.id;
    }

    /** a song by the artist of that name (made if new), its audio served at its AudioURL; returns the song id */
    public synchronized int addSong(String title, String artistName, byte[] audio) {
        Song song = new Song(nextId(), title);
        song.artistIds.add(artists.values().stream().filter(a -> a.name.equalsIgnoreCase(artistName)).map(a -> a.id)
                .findFirst().orElseGet(() -> addArtist(artistName)));
        songs.put(song.id, song);
        media.put(audioPath(song), audio);
        return song.id;
    }

    /** records one listen of the user (songId null: not recognised) */
    public synchronized Listen listen(User user, Integer songId, Long time, Integer areaId, String kind) {
        Listen listen = new Listen(nextId(), user.id, songId, time == null ? System.currentTimeMillis() : time,
                areaId == null ? user.areaId : areaId, kind);
        listens.add(listen);
        return listen;
    }

    public synchronized Message addPrivateMessage(String fromUserId, String toUserId, String body) {
        Message message = new Message(nextId(), fromUserId, toUserId, null, body);
        messages.add(message);
        return message;
    }

    public synchronized Message addArtistMessage(int artistId, String fromUserId, String body) {
        Message message = new Message(nextId(), fromUserId, null, artistId, body);
        messages.add(message);
        return message;
    }

    // ---- shared computations

    String audioPath(Song song) {
        return "media/songs/" + song.id + ".mp3";
    }

    User findUser(String phoneOrEmail) {
        return users.values().stream().filter(u -> phoneOrEmail.equals(u.phoneNumber) || phoneOrEmail.equalsIgnoreCase(u.email))
                .findFirst().orElse(null);
    }

    User user(String id) {
        User user = id == null ? null : users.get(id);
        if (user == null) {
            throw new Fail(404, 1201, "Unknown user");
        }
        return user;
    }

    Song song(Integer id) {
        Song song = id == null ? null : songs.get(id);
        if (song == null) {
            throw new Fail(404, 1201, "Unknown song");
        }
        return song;
    }

    Artist artist(Integer id) {
        Artist artist = id == null ? null : artists.get(id);
        if (artist == null) {
            throw new Fail(404, 1201, "Unknown artist");
        }
        return artist;
    }

    /** recognised listens matching, newest first */
    List<Listen> listens(Predicate<Listen> filter) {
        synchronized (listens) {
            List<Listen> found = listens.stream().filter(l -> l.songId != null && filter.test(l)).collect(Collectors.toList());
            Collections.reverse(found);
            return found;
        }
    }

    /** the newest listen of each user among these */
    List<Listen> latestPerUser(List<Listen> newestFirst) {
        Map<String, Listen> latest = new LinkedHashMap<>();
        newestFirst.forEach(l -> latest.putIfAbsent(l.userId, l));
        return new ArrayList<>(latest.values());
    }

    /** songs of the listens matching, most listened first, with their counts */
    LinkedHashMap<Song, Long> counts(Predicate<Listen> filter) {
        Map<Integer, Long> counts = listens(filter).stream().collect(Collectors.groupingBy(l -> l.songId, Collectors.counting()));
        LinkedHashMap<Song, Long> sorted = new LinkedHashMap<>();
        counts.entrySet().stream().sorted(Map.Entry.<Integer, Long>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                .forEach(e -> sorted.put(songs.get(e.getKey()), e.getValue()));
        return sorted;
    }

    Set<Integer> songsOf(User user) {
        return listens(l -> l.userId.equals(user.id)).stream().map(l -> l.songId).collect(Collectors.toSet());
    }

    int commons(User a, User b) {
        Set<Integer> common = new HashSet<>(songsOf(a));
        common.retainAll(songsOf(b));
        return common.size();
    }

    /** common songs over all songs of both, in percent; null when no one is signed in */
    Float similarity(User me, User other) {
        if (me == null) {
            return null;
        }
        Set<Integer> all = new HashSet<>(songsOf(me));
        all.addAll(songsOf(other));
        return all.isEmpty() ? 0f : 100f * commons(me, other) / all.size();
    }

    /** users sharing songs with me that pass my dating setting, most similar first */
    List<User> similarUsers(User me) {
        JsonObject d = me.dating;
        Integer minAge = num(d, "minAge"), maxAge = num(d, "maxAge"), minSimilarity = num(d, "minSimilarity");
        String gender = str(d, "gender");
        Double distance = str(d, "distance") == null ? null : d.get("distance").getAsDouble();
        int min = minSimilarity == null ? defaultMinSimilarity : minSimilarity;
        return users.values().stream()
                .filter(u -> u != me && commons(me, u) > 0 && similarity(me, u) >= min)
                .filter(u -> gender == null || gender.equals("Gender") || gender.equals(u.gender))
                .filter(u -> (minAge == null || u.age() != null && u.age() >= minAge) && (maxAge == null || u.age() != null && u.age() <= maxAge))
                .filter(u -> distance == null || me.latitude == null || u.latitude == null
                        || km(me.latitude, me.longitude, u.latitude, u.longitude) <= distance)
                .sorted(Comparator.comparing((User u) -> similarity(me, u)).reversed())
                .collect(Collectors.toList());
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    List<String> artistNames(Song song) {
        return song.artistIds.stream().map(id -> artists.get(id).name).collect(Collectors.toList());
    }

    /** SongInfoModel */
    JsonObject songInfo(Song s, User me) {
        return obj("SongId", s.id, "SongTitle", s.title, "SongRate", s.rate(), "SongImage", s.image, "SongThumbnail", s.image,
                "AudioURL", url() + audioPath(s), "VideoURL", s.videoUrl, "NumOfListened", listens(l -> l.songId == s.id).size(),
                "ArtistLinks", s.artistIds.stream().map(id -> obj("ArtistId", id, "ArtistName", artists.get(id).name,
                        "ArtistImage", artists.get(id).image)).collect(Collectors.toList()),
                "IsRated", me != null && s.rates.containsKey(me.id), "IsFavorite", me != null && me.favorites.contains(s.id),
                "UserRate", me == null ? null : s.rates.get(me.id), "IsIranPermitted", true);
    }

    List<JsonObject> songInfos(java.util.Collection<Song> list, User me) {
        return list.stream().map(s -> songInfo(s, me)).collect(Collectors.toList());
    }

    /** PagedResult of the first size items */
    JsonObject paged(List<?> items, int size) {
        return obj("Results", items.subList(0, Math.min(size, items.size())), "IsMoreItems", items.size() > size);
    }

    /** pageNumber counts from 1 */
    static <T> List<T> page(List<T> items, Integer pageNumber, int size) {
        int from = Math.min(items.size(), Math.max(0, (pageNumber == null ? 1 : pageNumber) - 1) * size);
        return items.subList(from, Math.min(items.size(), from + size));
    }

    /** PagedResult of page pageNumber (from 1) */
    JsonObject pageOf(List<?> items, Integer pageNumber, int size) {
        int from = Math.min(items.size(), Math.max(0, (pageNumber == null ? 1 : pageNumber) - 1) * size);
        return paged(items.subList(from, items.size()), size);
    }

    // ---- device routes

    private void deviceRoutes() {
        route("GET", "api/DeviceApi/update", r -> ok(updateCheck));
        route("POST", "api/DeviceApi/RegisterDevice", r -> {
            int id = nextId();
            devices.put(id, r.json());
            return ok(id);
        });
        route("POST", "api/DeviceApi/UpdateDevice", r -> {
            Integer id = r.qi("deviceId");
            if (id == null || !devices.containsKey(id)) {
                return error(404, 1201, "Unknown device");
            }
            devices.put(id, r.json());
            return noContent();
        });
    }

    // ---- serving

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/app/".length());
        String method = exchange.getRequestMethod();
        calls.add(method + " " + path);
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String auth = headers.get("authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        Long expiry = token == null ? null : tokenExpiry.get(token);
        User user = expiry != null && expiry > System.currentTimeMillis() ? tokens.get(token) : null;
        Request request = new Request(method, path, parsePairs(exchange.getRequestURI().getRawQuery()), headers, raw, token, user);
        String key = method + " " + path.toLowerCase();
        Function<Request, Response> handler = routes.getOrDefault(key, routes.get(key.replaceAll("/\\d+(?=/|$)", "/{id}")));
        Response response;
        synchronized (this) {
            try {
                if (method.equals("GET") && path.startsWith("media/")) {
                    byte[] bytes = media.get(path);
                    response = bytes == null ? error(404, 1201, "No such file")
                            : new Response(200, bytes, path.endsWith(".mp3") ? "audio/mpeg" : "image/jpeg");
                } else {
                    response = handler == null ? error(404, 1201, "No such endpoint") : handler.apply(request);
                }
            } catch (Fail e) {
                response = error(e.httpCode, e.errorCode, e.getMessage());
            } catch (RuntimeException e) {
                response = error(500, 1201, String.valueOf(e));
            }
        }
        exchange.getResponseHeaders().set("Content-Type", response.type);
        exchange.sendResponseHeaders(response.code, response.body.length == 0 ? -1 : response.body.length);
        if (response.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        }
        exchange.close();
    }

    static Map<String, String> parsePairs(String raw) {
        Map<String, String> pairs = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return pairs;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            pairs.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return pairs;
    }
}
