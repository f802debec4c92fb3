// Stand-in for the game's backend (the REST servers behind mods.example, api.game.example, api.example, ...):
// not rebuilt, a plain HTTP server on loopback that answers the endpoints the app's jobs call.
package com.lanlalin.standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in: one per JVM, on a free loopback port. start() runs it and sets the system
 * property blockymods.backend to http://127.0.0.1:PORT, which RetrofitFactory puts in place of the
 * scheme, host and port of every base URL. stop() closes the port (requests then fail to connect,
 * the property stays); start() again opens the same port with the same memory.
 *
 * Each area of the app has a route table: a class implementing Area, listed in AREAS. A route
 * answers the data of HttpResponse's envelope {"code":1,"message":"SUCCESS","data":...}; it throws
 * Refusal for an envelope with another code, or HttpStatus for a bare HTTP status.
 */
public final class Backend {
    public static final String PROPERTY = "blockymods.backend";

    /** The route tables; a feature adds its own class here. */
    private static final Area[] AREAS = {new AccountRoutes(), new StartRoutes(), new HomeRoutes(), new GameRoutes(), new FriendRoutes(), new PartyRoutes(), new TribeRoutes(), new DressRoutes(), new PayRoutes(), new MailRoutes(), new WheelRoutes(), new AdsRoutes(), new SignRoutes(), new CampaignRoutes()};

    public interface Area {
        void routes(Routes routes);
    }

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An envelope with a code other than 1. */
    public static final class Refusal extends RuntimeException {
        public final int code;
        /** Data sent along with the refusal's code, if any. */
        public Object data;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A bare HTTP status (e.g. 401 for a token that is not the account's). */
    public static final class HttpStatus extends RuntimeException {
        public final int status;

        public HttpStatus(int status) {
            super("HTTP " + status);
            this.status = status;
        }
    }

    /** An answer outside the envelope (a stored file). */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static final class Routes {
        private final List<Route> list = new ArrayList<>();

        public void get(String path, Handler handler) {
            list.add(new Route("GET", path, handler));
        }

        public void post(String path, Handler handler) {
            list.add(new Route("POST", path, handler));
        }

        public void put(String path, Handler handler) {
            list.add(new Route("PUT", path, handler));
        }

        public void delete(String path, Handler handler) {
            list.add(new Route("DELETE", path, handler));
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;
        final int literals;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.substring(1).split("/");
            this.handler = handler;
            int n = 0;
            for (String s : segments) {
                if (!s.startsWith("{")) n++;
            }
            this.literals = n;
        }

        /** The path parameters when the path matches, else null. */
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    /** One request as a route sees it. */
    public static final class Call {
        public final Backend backend;
        public final Store store;
        final Map<String, String> pathParams;
        final Map<String, String> query;
        final HttpExchange exchange;
        final byte[] bytes;

        Call(Backend backend, Map<String, String> pathParams, Map<String, String> query, HttpExchange exchange, byte[] bytes) {
            this.backend = backend;
            this.store = backend.store;
            this.pathParams = pathParams;
            this.query = query;
            this.exchange = exchange;
            this.bytes = bytes;
        }

        public String path(String name) {
            return pathParams.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        public int queryInt(String name, int fallback) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public long headerLong(String name) {
            String v = header(name);
            return v == null || v.isEmpty() ? 0L : Long.parseLong(v);
        }

        /** The JSON body, or an empty object. */
        public JsonObject body() {
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            return text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
        }

        public byte[] bytes() {
            return bytes;
        }

        /** This stand-in's own address, for the URLs it hands out. */
        public String base() {
            return "http://127.0.0.1:" + backend.port;
        }
    }

    private static Backend instance;

    public final Store store = new Store();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private int port;

    private Backend() {
        Routes table = new Routes();
        for (Area area : AREAS) {
            area.routes(table);
        }
        routes.addAll(table.list);
    }

    /** Runs the JVM's stand-in (the same one, on the same port, if it ran before) and returns it. */
    public static synchronized Backend start() throws IOException {
        if (instance == null) {
            instance = new Backend();
        }
        instance.open();
        return instance;
    }

    private synchronized void open() throws IOException {
        // Set on every start: a test may have pointed the property elsewhere while this ran.
        if (server != null) {
            System.setProperty(PROPERTY, "http://127.0.0.1:" + port);
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        port = server.getAddress().getPort();
        System.setProperty(PROPERTY, "http://127.0.0.1:" + port);
    }

    /** Closes the port; what is kept in memory stays for the next start(). */
    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return port;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            byte[] bytes = read(exchange.getRequestBody());
            URI uri = exchange.getRequestURI();
            String[] path = uri.getRawPath().substring(1).split("/");
            for (int i = 0; i < path.length; i++) {
                path[i] = URLDecoder.decode(path[i], "UTF-8");
            }
            Route best = null;
            Map<String, String> params = null;
            for (Route route : routes) {
                Map<String, String> p = route.match(exchange.getRequestMethod(), path);
                if (p != null && (best == null || route.literals > best.literals)) {
                    best = route;
                    params = p;
                }
            }
            if (best == null) {
                reply(exchange, 404, "text/plain", "no route".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject envelope = new JsonObject();
            try {
                Object data;
                synchronized (store) {
                    data = best.handler.handle(new Call(this, params, query(uri.getRawQuery()), exchange, bytes));
                }
                if (data instanceof Raw) {
                    reply(exchange, 200, ((Raw) data).contentType, ((Raw) data).bytes);
                    return;
                }
                envelope.addProperty("code", 1);
                envelope.addProperty("message", "SUCCESS");
                envelope.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
            } catch (Refusal refusal) {
                envelope.addProperty("code", refusal.code);
                envelope.addProperty("message", refusal.getMessage());
                if (refusal.data != null) envelope.add("data", gson.toJsonTree(refusal.data));
            }
            reply(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (HttpStatus status) {
            reply(exchange, status.status, "text/plain", new byte[0]);
        } catch (Exception e) {
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
