/*
 * Stand-in for Musera's REST backend (https://api.example/app/), which is the maker's server and can't be had.
 * The core of its loopback replacement: HTTP server, in-memory state, seeding methods, device routes and the
 * computations the routes in AccountRoutes and SongRoutes share.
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

import static java.util.stream.Collectors.toList;

public class BackendCore {

    /** One request as the handlers see it. */
    public record Request(String path, Map<String, String> query, Map<String, String> headers, byte[] raw, String token, User user) {

        public JsonObject json() {
            return JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        public Map<String, String> form() {
            return parsePairs(new String(raw, StandardCharsets.UTF_8));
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

    public record Response(int code, byte[] body, String type) {
    }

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
        public final Map<String, Float> rates = new ConcurrentHashMap<>();

        Song(int id, String title) {
            this.id = id;
            this.title = title;
        }

        /** null while nobody has rated the song */
        public Float rate() {
            return rates.isEmpty() ? null : (float) rates.values().stream().mapToDouble(Float::doubleValue).average().orElse(0);
        }
    }

    /** songId null: the listen was not recognised */
    public record Listen(int id, String userId, Integer songId, long time, Integer areaId, String kind) {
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
    /** access and refresh tokens -> user; access token -> expiry (ms) */
    public final Map<String, User> tokens = new ConcurrentHashMap<>();
    public final Map<String, User> refreshTokens = new ConcurrentHashMap<>();
    public final Map<String, Long> tokenExpiry = new ConcurrentHashMap<>();
    public int tokenLifetimeSeconds = 3600;
    /** the last verification code sent to each phone number or email */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    public final Map<Integer, Song> songs = new ConcurrentHashMap<>();
    public final Map<Integer, Artist> artists = new ConcurrentHashMap<>();
    public final List<Listen> listens = Collections.synchronizedList(new ArrayList<>());
    /** the hub stand-in writes here (addPrivateMessage/addArtistMessage) */
    public final List<Message> messages = Collections.synchronizedList(new ArrayList<>());
    /** "blockerId>blockedId" */
    public final Set<String> blocks = ConcurrentHashMap.newKeySet();
    /** "userId:artistId" -> id of the last artist message the user has seen */
    public final Map<String, Integer> artistSeen = new ConcurrentHashMap<>();
    public final Map<String, Integer> areas = new ConcurrentHashMap<>();
    /** bytes served under url() + name, e.g. "media/songs/1.mp3" */
    public final Map<String, byte[]> media = new ConcurrentHashMap<>();
    public final List<JsonObject> purchases = Collections.synchronizedList(new ArrayList<>());
    public final Set<String> hintsSeen = ConcurrentHashMap.newKeySet();
    public JsonObject updateCheck = new JsonObject();
    public int defaultMinSimilarity = 0;
    public long nowPlayingMillis = 30 * 60 * 1000L;
    private int nextId = 1;

    public BackendCore(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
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

    /** the handler of a route, to wrap it (e.g. in a failing one) or put it back */
    public Function<Request, Response> handler(String method, String path) {
        return routes.get(method + " " + path.toLowerCase());
    }

    synchronized int nextId() {
        return nextId++;
    }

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

    static Double dbl(JsonObject o, String key) {
        return str(o, key) == null ? null : o.get(key).getAsDouble();
    }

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

    String audioPath(Song song) {
        return "media/songs/" + song.id + ".mp3";
    }

    User findUser(String phoneOrEmail) {
        return users.values().stream().filter(u -> phoneOrEmail.equals(u.phoneNumber) || phoneOrEmail.equalsIgnoreCase(u.email))
                .findFirst().orElse(null);
    }

    static <T> T found(Map<?, T> map, Object key) {
        T value = key == null ? null : map.get(key);
        if (value == null) {
            throw new Fail(404, 1201, "Not found");
        }
        return value;
    }

    /** recognised listens, newest (by listen time) first */
    List<Listen> listens(Predicate<Listen> filter) {
        synchronized (listens) {
            List<Listen> found = listens.stream().filter(l -> l.songId() != null && filter.test(l)).collect(toList());
            Collections.reverse(found);
            found.sort(Comparator.comparingLong(Listen::time).reversed());
            return found;
        }
    }

    List<Listen> latestPerUser(List<Listen> newestFirst) {
        Map<String, Listen> latest = new LinkedHashMap<>();
        newestFirst.forEach(l -> latest.putIfAbsent(l.userId(), l));
        return new ArrayList<>(latest.values());
    }

    /** songs of these listens, most listened first */
    LinkedHashMap<Song, Long> counts(Predicate<Listen> filter) {
        Map<Integer, Long> counts = listens(filter).stream().collect(Collectors.groupingBy(l -> l.songId(), Collectors.counting()));
        LinkedHashMap<Song, Long> sorted = new LinkedHashMap<>();
        counts.entrySet().stream().sorted(Map.Entry.<Integer, Long>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                .forEach(e -> sorted.put(songs.get(e.getKey()), e.getValue()));
        return sorted;
    }

    int plays(Song song) {
        return listens(l -> l.songId() == song.id).size();
    }

    Set<Integer> songsOf(User user) {
        return listens(l -> l.userId().equals(user.id)).stream().map(l -> l.songId()).collect(Collectors.toSet());
    }

    int commons(User a, User b) {
        Set<Integer> common = new HashSet<>(songsOf(a));
        common.retainAll(songsOf(b));
        return common.size();
    }

    /** common songs over all songs of both, in percent */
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
        Double distance = dbl(d, "distance");
        int min = minSimilarity == null ? defaultMinSimilarity : minSimilarity;
        return users.values().stream()
                .filter(u -> u != me && commons(me, u) > 0 && similarity(me, u) >= min)
                .filter(u -> gender == null || gender.equals("Gender") || gender.equals(u.gender))
                .filter(u -> (minAge == null || u.age() != null && u.age() >= minAge) && (maxAge == null || u.age() != null && u.age() <= maxAge))
                .filter(u -> distance == null || me.latitude == null || u.latitude == null
                        || km(me.latitude, me.longitude, u.latitude, u.longitude) <= distance)
                .sorted(Comparator.comparing((User u) -> similarity(me, u)).reversed())
                .collect(toList());
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    List<String> artistNames(Song song) {
        return song.artistIds.stream().map(id -> artists.get(id).name).collect(toList());
    }

    JsonObject songInfo(Song s, User me) {
        return obj("SongId", s.id, "SongTitle", s.title, "SongRate", s.rate(), "SongImage", s.image, "SongThumbnail", s.image,
                "AudioURL", url() + audioPath(s), "VideoURL", s.videoUrl, "NumOfListened", plays(s),
                "ArtistLinks", s.artistIds.stream().map(id -> obj("ArtistId", id, "ArtistName", artists.get(id).name,
                        "ArtistImage", artists.get(id).image)).collect(toList()),
                "IsRated", me != null && s.rates.containsKey(me.id), "IsFavorite", me != null && me.favorites.contains(s.id),
                "UserRate", me == null ? null : s.rates.get(me.id), "IsIranPermitted", true);
    }

    List<JsonObject> songInfos(java.util.Collection<Song> list, User me) {
        return list.stream().map(s -> songInfo(s, me)).collect(toList());
    }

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
        Request request = new Request(path, parsePairs(exchange.getRequestURI().getRawQuery()), headers, raw, token, user);
        String key = method + " " + path.toLowerCase();
        Function<Request, Response> handler = routes.getOrDefault(key, routes.get(key.replaceAll("/\\d+(?=/|$)", "/{id}")));
        Response response;
        synchronized (this) {
            try {
                // the media hosts' prefixes (files/, MuseraApplication/, Application/) serve the same files
                String file = path.replaceFirst("^[^/]+/(?=media/)", "");
                if (method.equals("GET") && file.startsWith("media/")) {
                    byte[] bytes = media.get(file);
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
        exchange.getResponseHeaders().set("Content-Type", response.type());
        exchange.sendResponseHeaders(response.code(), response.body().length == 0 ? -1 : response.body().length);
        if (response.body().length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body());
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
