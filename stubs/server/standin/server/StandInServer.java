// Stand-in for the servers that can't be had: the content API, the ticket API and the maps API the app
// talks to. One local HTTPS server (127.0.0.1:443) answers for every host the code names, from the data in
// seed.json. Runs reach it through -Djdk.net.hosts.file and a trust store holding its certificate (pom.xml).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    private static final String STARTED = "standin.server.started";
    private static HttpsServer running;

    private final Accounts accounts;
    private final ContentApi content;
    private final TicketApi tickets;
    private final MapsApi maps;

    StandInServer(JsonObject seed) {
        accounts = new Accounts(seed);
        content = new ContentApi(seed, accounts);
        tickets = new TicketApi(seed.getAsJsonObject("tickets"), accounts);
        maps = new MapsApi(seed.getAsJsonObject("maps"));
    }

    /** Serves until the process is killed. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stand-in API server on https://127.0.0.1:443 for api.example, beta.service.example, service.example");
    }

    /** Starts the server in this JVM once (daemon threads); later calls, from any class loader, do nothing. */
    public static synchronized void ensureStarted() {
        if (running != null || System.getProperty(STARTED) != null) {
            return;
        }
        // The dispatcher thread takes its daemon flag from the thread that starts the server.
        IOException[] failure = new IOException[1];
        Thread starter = new Thread(() -> {
            try {
                running = start();
            } catch (IOException e) {
                failure[0] = e;
            }
        }, "standin-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (running == null) {
            throw new IllegalStateException("The stand-in API server did not start (is port 443 taken?)", failure[0]);
        }
    }

    private static HttpsServer start() throws IOException {
        JsonObject seed;
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        StandInServer server = new StandInServer(seed);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        SSLContext ssl = sslContext();
        // Builds the JDK's TLS tables now: once Robolectric has put Conscrypt first among the providers they can't be built.
        ssl.createSSLEngine();
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", server::serve);
        https.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        https.start();
        System.setProperty(STARTED, "true");
        return https;
    }

    private static SSLContext sslContext() throws IOException {
        String path = System.getProperty("standin.keystore", "target/standin/server.jks");
        char[] password = System.getProperty("standin.keystorePassword", "standin").toCharArray();
        try (InputStream in = new FileInputStream(path)) {
            KeyStore keys = KeyStore.getInstance("JKS");
            keys.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            return ssl;
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot load the stand-in key " + path, e);
        }
    }

    private void serve(HttpExchange x) throws IOException {
        try {
            String host = x.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "");
            Req req = new Req(x.getRequestMethod(), host, x.getRequestURI().getRawPath(),
                    x.getRequestURI().getRawQuery(), x.getRequestHeaders().getFirst("Authorization"),
                    x.getRequestBody().readAllBytes());
            Reply reply;
            try {
                reply = route(req);
            } catch (RuntimeException e) {
                reply = Reply.error(400, "Bad Request", String.valueOf(e.getMessage()));
            }
            x.getResponseHeaders().set("Content-Type", reply.type);
            x.getResponseHeaders().set("Cache-Control", "no-store");
            boolean empty = reply.body.length == 0 || "HEAD".equals(req.method);
            x.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
            if (!empty) {
                x.getResponseBody().write(reply.body);
            }
        } finally {
            x.close();
        }
    }

    /** One request, answered from the data; the batch endpoint calls back in here for each of its URLs. */
    synchronized Reply route(Req r) {
        if (r.path.startsWith("/media/")) {
            return Reply.media(r.path.substring("/media/".length()));
        }
        switch (r.host) {
            case "api.example":
                if (r.path.startsWith("/api/")) {
                    return content.handle(this, r, r.path.substring("/api/".length()), "https://api.example/api/");
                }
                if (r.path.startsWith("/v1/")) {
                    return tickets.handle(r, r.path.substring("/v1/".length()));
                }
                break;
            case "beta.service.example":
                if (r.path.startsWith("/api/1.0.0/")) {
                    return maps.v1(r, r.path.substring("/api/1.0.0/".length()));
                }
                break;
            case "service.example":
                if (r.path.startsWith("/api/v2/")) {
                    return maps.v2(r);
                }
                break;
            default:
                break;
        }
        return Reply.error(404, "Not Found", "Nothing is served at " + r.host + r.path);
    }

    /** A JSON object from key, value pairs; a value is a JsonElement, String, Number or Boolean, and null leaves the key out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else if (v != null) {
                o.addProperty((String) kv[i], v.toString());
            }
        }
        return o;
    }

    /** A request as the handlers see it. */
    static final class Req {
        final String method, host, path, rawQuery, auth;
        final byte[] body;
        final Map<String, List<String>> query;
        private Map<String, List<String>> form;

        Req(String method, String host, String path, String rawQuery, String auth, byte[] body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.rawQuery = rawQuery;
            this.auth = auth;
            this.body = body;
            this.query = decode(rawQuery);
        }

        String q(String key) {
            return first(query, key);
        }

        boolean has(String key) {
            return query.containsKey(key);
        }

        /** The url-encoded form body. */
        Map<String, List<String>> form() {
            if (form == null) {
                form = decode(new String(body, StandardCharsets.UTF_8));
            }
            return form;
        }

        String p(String key) {
            return first(form(), key);
        }

        JsonObject json() {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        static Map<String, List<String>> decode(String raw) {
            Map<String, List<String>> out = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return out;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                out.computeIfAbsent(k, key -> new ArrayList<>()).add(v);
            }
            return out;
        }

        private static String first(Map<String, List<String>> m, String key) {
            List<String> v = m.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }
    }

    /** A status, a content type and a body. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        /** The content and ticket APIs' error body (ApiError). */
        static Reply error(int status, String title, String detail) {
            return json(status, obj("status", status, "title", title, "detail", detail));
        }

        /** A file next to the seed (placeholder images, a short silent sound, a short video). */
        static Reply media(String name) {
            if (!name.matches("[\\w.-]+")) {
                return error(404, "Not Found", "No such file");
            }
            try (InputStream in = StandInServer.class.getResourceAsStream("media/" + name)) {
                if (in == null) {
                    return error(404, "Not Found", "No such file: " + name);
                }
                String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav"
                        : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
                return new Reply(200, type, in.readAllBytes());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
