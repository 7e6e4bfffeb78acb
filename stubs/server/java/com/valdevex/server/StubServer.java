/*
 * Stand-in for the app's backend (it commands cars and takes payments, so it is not rebuilt):
 * a small HTTP server on 127.0.0.1 that answers the endpoints the app calls, from its
 * parameters and an in-memory state seeded from stub-data.json. Started in-process by the start
 * command and by the tests; the app's setting "base_url" points at it.
 */
package com.valdevex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {
    /** One endpoint: the answer (an envelope, see ok/fail/code) to the request's parameters. */
    public interface Endpoint {
        Object answer(Map<String, String> query);
    }

    /** The state: stub-data.json as read, changed by the calls. */
    public final JsonObject data;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final byte[] placeholder;
    private HttpServer http;

    private StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try (InputStream in = StubServer.class.getResourceAsStream("/placeholder.png")) {
            placeholder = in.readAllBytes();
        }
        new LoginApi(this);
        new HomeApi(this);
        new WalletApi(this);
        new BuyApi(this);
        new LotteryApi(this);
        new ShareApi(this);
        new InDayApi(this);
        new OilApi(this);
        new LuxuryApi(this);
        new OrderApi(this);
    }

    /** Starts a server with fresh state on a free loopback port. */
    public static StubServer start() {
        try {
            StubServer server = new StubServer();
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.http.createContext("/", server::handle);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        Endpoint endpoint = endpoints.get(path);
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            body = placeholder;
            type = "image/png";
        } else if (endpoint == null) {
            status = 404;
            body = ("no endpoint " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            Object answer;
            synchronized (this) {
                answer = endpoint.answer(query(exchange.getRequestURI().getRawQuery()));
            }
            body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** The app's Result envelope: flag, msg, obj. */
    public static Map<String, Object> ok(Object obj) {
        return envelope(true, "成功", obj);
    }

    public static Map<String, Object> fail(String msg) {
        return envelope(false, msg, null);
    }

    public static Map<String, Object> fail(String msg, Object obj) {
        return envelope(false, msg, obj);
    }

    /** The envelope of the user checks (UserCodeResult): "100" allows. */
    public static Map<String, Object> code(String code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("obj", null);
        return answer;
    }

    private static Map<String, Object> envelope(boolean flag, String msg, Object obj) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("flag", flag);
        answer.put("msg", msg);
        answer.put("obj", obj);
        return answer;
    }

    /** The first object of the data's list whose field has that value, or null. */
    public static JsonObject byId(StubServer server, String key, String field, String value) {
        for (JsonElement element : server.data.getAsJsonArray(key)) {
            if (text(element.getAsJsonObject(), field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonObject byId(StubServer server, String key, String id) {
        return byId(server, key, "id", id);
    }

    public static String text(JsonObject object, String name) {
        return object.get(name).getAsString();
    }

    /** A query parameter, "" when absent. */
    public static String param(Map<String, String> query, String name) {
        String value = query.get(name);
        return value == null ? "" : value;
    }
}
