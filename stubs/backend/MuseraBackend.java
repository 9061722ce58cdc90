/*
 * Stand-in for Musera's REST backend (https://api.example/app/), which is the maker's server and can't be had.
 * A small working replacement that runs on this machine (loopback, a free port): it keeps devices, users,
 * verification codes and tokens in memory and answers from what it was given. The start and the tests point
 * BuildConfig's REST address at url().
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class MuseraBackend {

    /** One request as the handlers see it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;
        public final User user;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, String body, User user) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.user = user;
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        /** application/x-www-form-urlencoded fields */
        public Map<String, String> form() {
            return parsePairs(body);
        }
    }

    public static class Response {
        final int code;
        final String body;

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    public static class User {
        public final String id;
        public String username;
        public String phoneNumber;
        public String email;
        public int dialingCountryId;
        public String fullName;
        public final JsonObject profile = new JsonObject();

        User(String id) {
            this.id = id;
        }
    }

    private final HttpServer server;
    private final Map<String, Function<Request, Response>> routes = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    /** "METHOD path" of every request served, in order */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    public final Map<Integer, JsonObject> devices = new ConcurrentHashMap<>();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, User> tokens = new ConcurrentHashMap<>();
    /** the answer of api/DeviceApi/update: no update unless set */
    public JsonObject updateCheck = new JsonObject();
    private int nextDeviceId = 1;
    private int nextUserId = 1;

    public MuseraBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/", this::serve);
        updateCheck.addProperty("ForceUpgrade", false);
        updateCheck.addProperty("RecommendUpgrade", false);
        updateCheck.addProperty("ClearLocalData", false);
        deviceRoutes();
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

    public Response ok(Object value) {
        return new Response(200, value instanceof JsonElement ? value.toString() : gson.toJson(value));
    }

    public Response noContent() {
        return new Response(200, "");
    }

    public Response error(int httpCode, int errorCode, String type) {
        JsonObject error = new JsonObject();
        error.addProperty("ErrorCode", errorCode);
        error.addProperty("ErrorType", type);
        return new Response(httpCode, error.toString());
    }

    public synchronized User createUser(String phoneNumber, String email) {
        User user = new User("user-" + nextUserId++);
        user.phoneNumber = phoneNumber;
        user.email = email;
        users.put(user.id, user);
        return user;
    }

    public synchronized String issueToken(User user) {
        String token = "access-" + user.id + "-" + tokens.size();
        tokens.put(token, user);
        return token;
    }

    private void deviceRoutes() {
        route("GET", "api/DeviceApi/update", r -> ok(updateCheck));
        route("POST", "api/DeviceApi/RegisterDevice", r -> {
            int id;
            synchronized (this) {
                id = nextDeviceId++;
            }
            devices.put(id, r.json());
            return ok(id);
        });
        route("POST", "api/DeviceApi/UpdateDevice", r -> {
            Integer id = r.query.containsKey("deviceId") ? Integer.valueOf(r.query.get("deviceId")) : null;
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
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = headers.get("authorization");
        User user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        Request request = new Request(method, path, parsePairs(exchange.getRequestURI().getRawQuery()), headers, body, user);
        Function<Request, Response> handler = routes.get(method + " " + path.toLowerCase());
        Response response;
        try {
            response = handler == null ? error(404, 1201, "No such endpoint") : handler.apply(request);
        } catch (RuntimeException e) {
            response = error(500, 1201, String.valueOf(e));
        }
        byte[] bytes = response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(response.code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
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
