/*
 * Stands in for the app's backend server, which cannot be had here. A small HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver) that answers every endpoint the app's network layer
 * (com.obraren.tool.network.RequestBuilder) and BaseNetController reach, from one data file
 * (stubs/server/stub-data.json, or the file named by -Dstub.data), computing each answer from the
 * request. Answers are {"code":0,"msg":"","data":...}; errors carry the HTTP status as code.
 * Encoded payloads are Base64 of the UTF-8 JSON text (what EncodeUtils.aDe1 decodes).
 * Port: -Dstub.port, else a free one.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.bucket.AppConfig;
import com.obraren.tool.bucket.BucketConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {

    /**
     * Path (after the host) -> endpoint name. The blank path "" is what the app's hidden (blank)
     * paths reach; which endpoint answers it is set with serveAtBlankPath.
     */
    private static final Map<String, String> PATHS = new HashMap<>();

    static {
        PATHS.put("redpacket/bottom", "redPacket");
        PATHS.put("wallpaper/source/list", "sources");
        PATHS.put("wallpaper/keywords", "keywords");
        PATHS.put("wallpaper/preview4d", "preview4d");
        PATHS.put("wallpaper/list", "wallpaperList");
        PATHS.put("toollaunch/config", "toolLaunchConfig");
        PATHS.put("toollaunch/status", "toolLaunchStatus");
        PATHS.put("wallpaper/set", "set");
        PATHS.put("wallpaper/operate/record", "record");
        PATHS.put("wallpaper/mine", "mine");
    }

    private static StubServer instance;

    private final HttpServer http;
    private final JSONObject data;
    private final String url;
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    /**
     * Operations recorded by wallpaper/set and wallpaper/operate/record: {deviceId, id}, oldest first.
     */
    private final List<JSONObject> operations = new ArrayList<>();
    private volatile String blankEndpoint = "tabs";

    private StubServer(JSONObject data, int port) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Starts the server once (later calls return the running one).
     */
    private static synchronized StubServer start() {
        if (instance == null) {
            try {
                String file = System.getProperty("stub.data", "stubs/server/stub-data.json");
                JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                instance = new StubServer(data, Integer.getInteger("stub.port", 0));
            } catch (IOException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
        return instance;
    }

    /**
     * Starts the server and points the app's host setting (the running BucketConfig's host, read
     * through com.obraren.tool.bucket.AppConfig) at it. Call it again after AppConfig.init.
     */
    public static StubServer startForApp() {
        StubServer server = start();
        try {
            Field host = BucketConfig.class.getDeclaredField("host");
            host.setAccessible(true);
            host.set(AppConfig.getInstance().getConfig(), server.url());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /**
     * "http://127.0.0.1:PORT/"
     */
    public String url() {
        return url;
    }

    /**
     * Which endpoint answers the blank path: "tabs" (default), "wrappedTabs", "names",
     * "categories", ...; null makes the blank path answer an error (404).
     */
    public void serveAtBlankPath(String endpoint) {
        blankEndpoint = endpoint;
    }

    /**
     * Requests answered so far by the endpoint (a name of PATHS, a blank-path endpoint or "files").
     */
    public int hits(String endpoint) {
        AtomicInteger count = hits.get(endpoint);
        return count == null ? 0 : count.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.startsWith("files/")) {
                count("files");
                if (!data.getJSONArray("files").contains(path)) {
                    throw new Failure(404, "no such file: " + path);
                }
                send(exchange, 200, "image/png", Base64.getDecoder().decode(data.getString("png")));
                return;
            }
            String endpoint = path.isEmpty() ? blankEndpoint : PATHS.get(path);
            if (endpoint == null) {
                throw new Failure(404, "no such endpoint: /" + path);
            }
            count(endpoint);
            JSONObject params = params(exchange);
            JSONObject answer = new JSONObject(true);
            answer.put("code", 0);
            answer.put("msg", "");
            answer.put("data", answer(endpoint, params));
            sendJson(exchange, 200, answer);
        } catch (Failure failure) {
            JSONObject answer = new JSONObject(true);
            answer.put("code", failure.status);
            answer.put("msg", failure.getMessage());
            sendJson(exchange, failure.status, answer);
        } catch (RuntimeException e) {
            JSONObject answer = new JSONObject(true);
            answer.put("code", 500);
            answer.put("msg", String.valueOf(e));
            sendJson(exchange, 500, answer);
        }
    }

    private Object answer(String endpoint, JSONObject params) throws Failure {
        switch (endpoint) {
            case "tabs":
                return data.getJSONArray("tabs");
            case "wrappedTabs": {
                JSONObject wrapped = new JSONObject(true);
                wrapped.put("list", data.getJSONArray("tabs"));
                wrapped.put("planBusiness", encode(data.getJSONArray("plan").toJSONString()));
                return wrapped;
            }
            case "names":
                return data.getJSONArray("names");
            case "categories": {
                JSONObject categories = new JSONObject(true);
                categories.put("categories", data.getJSONArray("categories"));
                return categories;
            }
            case "redPacket":
                return withUrls(data.getJSONObject("redPacket"), "url");
            case "sources":
                return encode(page(params).toJSONString());
            case "wallpaperList":
                return page(params);
            case "keywords": {
                JSONObject keywords = new JSONObject(true);
                keywords.put("keywords", data.getJSONArray("keywords"));
                return keywords;
            }
            case "preview4d": {
                JSONObject preview = data.getJSONObject("preview4d");
                JSONArray layers = new JSONArray();
                for (Object layer : preview.getJSONArray("layers")) {
                    layers.add(url + "files/4d/" + preview.getString("sourceId") + "/" + layer);
                }
                JSONObject answer = new JSONObject(true);
                answer.put("sourceId", preview.getString("sourceId"));
                answer.put("layerUrl", layers);
                return encode(answer.toJSONString());
            }
            case "toolLaunchConfig":
                return data.getJSONObject("toolLaunch").getJSONObject("config");
            case "toolLaunchStatus":
                return data.getJSONObject("toolLaunch").getBooleanValue("status");
            case "set": {
                record(params);
                JSONObject result = new JSONObject(true);
                result.put("result", true);
                return result;
            }
            case "record": {
                JSONObject result = new JSONObject(true);
                result.put("count", record(params));
                return result;
            }
            case "mine":
                return mine(params.getString("deviceId"));
            default:
                throw new Failure(404, "no such endpoint: " + endpoint);
        }
    }

    /**
     * One page of the wallpapers: page (from 1, default 1), size (default 20), type (0 or absent:
     * every type), ids (only these). Parameters the app sends under blank names are not read.
     */
    private JSONObject page(JSONObject params) throws Failure {
        int page = params.containsKey("page") ? params.getIntValue("page") : 1;
        int size = params.containsKey("size") ? params.getIntValue("size") : 20;
        int type = params.getIntValue("type");
        JSONArray ids = params.getJSONArray("ids");
        if (page < 1 || size < 1) {
            throw new Failure(400, "page and size start at 1");
        }
        JSONArray matching = new JSONArray();
        for (Object item : data.getJSONArray("wallpapers")) {
            JSONObject record = (JSONObject) item;
            if ((type == 0 || record.getIntValue("type") == type)
                    && (ids == null || ids.contains(record.getIntValue("id")))) {
                matching.add(withUrls(record, "sourceUrl", "sourceUrlSmall"));
            }
        }
        int total = matching.size();
        int from = Math.min((page - 1) * size, total);
        JSONObject result = new JSONObject(true);
        result.put("total", total);
        result.put("current", page);
        result.put("pages", (total + size - 1) / size);
        result.put("records", new JSONArray(matching.subList(from, Math.min(from + size, total))));
        return result;
    }

    /**
     * Remembers that deviceId operated on wallpaper id; answers how often it did.
     */
    private int record(JSONObject params) throws Failure {
        int id = params.getIntValue("id");
        if (wallpaper(id) == null) {
            throw new Failure(404, "no wallpaper " + id);
        }
        synchronized (operations) {
            JSONObject operation = new JSONObject();
            operation.put("deviceId", params.getString("deviceId"));
            operation.put("id", id);
            operations.add(operation);
            int count = 0;
            for (JSONObject done : operations) {
                if (done.equals(operation)) {
                    count++;
                }
            }
            return count;
        }
    }

    /**
     * The wallpapers deviceId operated on, latest first, each once.
     */
    private JSONArray mine(String deviceId) {
        JSONArray records = new JSONArray();
        List<Integer> seen = new ArrayList<>();
        synchronized (operations) {
            for (int i = operations.size() - 1; i >= 0; i--) {
                JSONObject operation = operations.get(i);
                int id = operation.getIntValue("id");
                if (String.valueOf(deviceId).equals(operation.getString("deviceId")) && !seen.contains(id)) {
                    seen.add(id);
                    records.add(withUrls(wallpaper(id), "sourceUrl", "sourceUrlSmall"));
                }
            }
        }
        return records;
    }

    private JSONObject wallpaper(int id) {
        for (Object item : data.getJSONArray("wallpapers")) {
            if (((JSONObject) item).getIntValue("id") == id) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /**
     * A copy whose file paths under the named keys are absolute URLs of this server.
     */
    private JSONObject withUrls(JSONObject item, String... keys) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(item);
        for (String key : keys) {
            if (copy.getString(key) != null) {
                copy.put(key, url + copy.getString(key));
            }
        }
        return copy;
    }

    private static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The query parameters merged with a JSON object body.
     */
    private static JSONObject params(HttpExchange exchange) throws IOException, Failure {
        JSONObject params = new JSONObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (!body.isEmpty()) {
            try {
                params.putAll(JSON.parseObject(body));
            } catch (RuntimeException e) {
                throw new Failure(400, "body is not a JSON object");
            }
        }
        return params;
    }

    private void count(String endpoint) {
        hits.computeIfAbsent(endpoint, key -> new AtomicInteger()).incrementAndGet();
    }

    private static void sendJson(HttpExchange exchange, int status, JSONObject answer) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static final class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
