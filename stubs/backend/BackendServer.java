// Stands in for the project's own backend (remote config, config migration, live ping, event tracking, catalogue), served on this machine.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One HTTPS server on 127.0.0.1:443 for all the backend hosts; the JVM's hosts file points their names here
 * and its trust store holds the certificate the build made. A test or the example starts it, gives it the
 * remote config per app key, and reads back what the SDK sent.
 */
public final class BackendServer {
    /** What one request carried; the query is raw, as sent. */
    public record Request(String method, String host, String path, String query, String body) {
        public String param(String name) {
            if (query == null) return null;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                if (key.equals(name)) {
                    return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
            return null;
        }
    }

    /** One POST to the events host: the app key from the path and the (un-gzipped) batch body. */
    public record EventBatch(String appKey, String body) {}

    // The keytool step in pom.xml makes the keystore with this password.
    private static final char[] PASSWORD = "changeit".toCharArray();

    private static final Map<String, String> configs = new ConcurrentHashMap<>();
    private static final List<Request> requests = new CopyOnWriteArrayList<>();
    private static final List<EventBatch> eventBatches = new CopyOnWriteArrayList<>();
    // reloadConfig = 1 makes the SDK fetch the config again after a migration.
    private static volatile String migrateResponse = "{\"success\":1,\"reloadConfig\":0,\"retry\":0,\"error\":\"\"}";
    // The ping keys follow the Kotlin names the SDK reads (JsonPayload, LiveUpdatesConfig); durations in seconds,
    // flags as ints.
    private static volatile String pingResponse = "{\"config\":{\"enabled\":1,\"timer\":15},\"updates\":[]}";
    // The format pellevan.shared.platform.CatalogueManager reads.
    private static volatile String catalogueResponse =
            "{\"items\":[{\"id\":\"com.example.game\",\"title\":\"Example Game\",\"url\":\"https://store.example/game\"}]}";
    private static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    private static HttpsServer server;

    private BackendServer() {
    }

    public static synchronized void start() throws Exception {
        if (server != null) return;
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(System.getProperty("backend.keystore", "target/backend/server.p12")))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        // The first provider's TLS: under Robolectric that is Conscrypt, beside which the JDK's own cannot start.
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", BackendServer::handle);
        https.start();
        server = https;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    public static void setConfig(String appKey, String json) {
        configs.put(appKey, json);
    }

    public static void setConfig(String appKey, Path jsonFile) throws IOException {
        configs.put(appKey, Files.readString(jsonFile));
    }

    public static void setMigrateResponse(String json) {
        migrateResponse = json;
    }

    public static void setPingResponse(String json) {
        pingResponse = json;
    }

    public static void setCatalogueResponse(String json) {
        catalogueResponse = json;
    }

    public static List<Request> requests() {
        return new ArrayList<>(requests);
    }

    public static List<EventBatch> eventBatches() {
        return new ArrayList<>(eventBatches);
    }

    /** Every event object of every batch, in the order received. */
    public static List<JsonElement> events() {
        List<JsonElement> events = new ArrayList<>();
        for (EventBatch batch : eventBatches) {
            JsonElement parsed = JsonParser.parseString(batch.body());
            if (parsed.isJsonArray()) {
                parsed.getAsJsonArray().forEach(events::add);
            } else {
                events.add(parsed);
            }
        }
        return events;
    }

    public static void clear() {
        requests.clear();
        eventBatches.clear();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                raw = new GZIPInputStream(new ByteArrayInputStream(raw)).readAllBytes();
            }
            String body = new String(raw, StandardCharsets.UTF_8);
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host != null && host.indexOf(':') >= 0) host = host.substring(0, host.indexOf(':'));
            String path = exchange.getRequestURI().getRawPath();
            Request request = new Request(exchange.getRequestMethod(), host, path, exchange.getRequestURI().getRawQuery(), body);
            requests.add(request);

            if ("app.remote-config.example".equals(host) && path.startsWith("/config/")) {
                String config = configs.get(path.substring("/config/".length()));
                if (config == null) {
                    reply(exchange, 404, "application/json", "{\"error\":\"unknown app key\"}".getBytes(StandardCharsets.UTF_8));
                } else if ("2".equals(request.param("v"))) {
                    reply(exchange, 200, "application/octet-stream", chunked(config));
                } else {
                    reply(exchange, 200, "application/json", config.getBytes(StandardCharsets.UTF_8));
                }
            } else if ("live.remote-config.example".equals(host) && path.equals("/live/migrate")) {
                reply(exchange, 200, "application/json", migrateResponse.getBytes(StandardCharsets.UTF_8));
            } else if ("live.pingservice.example".equals(host) && path.equals("/live/ping")) {
                reply(exchange, 200, "application/json", pingResponse.getBytes(StandardCharsets.UTF_8));
            } else if ("track.analytics.example".equals(host) && path.startsWith("/events/")) {
                eventBatches.add(new EventBatch(path.substring("/events/".length()), body));
                reply(exchange, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".png")) {
                // Promo media: any PNG path on any host answers one 1x1 image.
                reply(exchange, 200, "image/png", java.util.Base64.getDecoder().decode(PNG));
            } else if ("catalogue.cdn.example".equals(host)) {
                reply(exchange, 200, "application/json", catalogueResponse.getBytes(StandardCharsets.UTF_8));
            } else if ("catalog.service.example".equals(host) && path.equals("/api/v1/track")) {
                reply(exchange, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            } else {
                reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * The v2 layout RemoteConfigManager.unpackConfigChunks reads, big-endian: chunk count, then per chunk
     * type id (1 = gzip), size and one gzip member of a JSON object. The whole config goes as one chunk.
     */
    private static byte[] chunked(String json) throws IOException {
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(1);
        out.writeInt(1);
        out.writeInt(gz.size());
        gz.writeTo(out);
        return bytes.toByteArray();
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
