/*
 * Calls each fetch form of HttpClient against the local backend: plain-text config, the binary v2
 * config, a JSON POST to migrate and a streamed ping. It then checks what the server logged. The
 * test expects an empty second element in every returned pair for these successful calls.
 */
package pellevan.saykit.core;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

import backend.BackendServer;
import com.google.gson.JsonParser;
import kotlin.Pair;
import okhttp3.HttpUrl;
import okio.GzipSource;
import okio.Okio;
import okio.BufferedSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** OkHttp under Robolectric reaches the backend stand-in by the code's own https URLs. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    /**
     * Its hash "h1" is reused as the hash parameter of the v2 fetch.
     */
    private static final String CONFIG = "{\"runtime\":{\"hash\":\"h1\",\"segment\":2}}";
    /**
     * The empty trailing hash lets the v2 call swap "&hash=" for "&v=2&hash=h1". The server sends
     * the binary layout only when parameter v equals "2".
     */
    private static final String URL = "https://app.remote-config.example/config/test-key?version=1.0&hash=";

    @Before
    public void startBackend() throws Exception {
        BackendServer.start();
        BackendServer.clear();
        // The config is keyed by "test-key", the path segment after /config/ in URL; any other key
        // gets a 404.
        BackendServer.setConfig("test-key", CONFIG);
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void fetchesTheConfigTheBackendWasGiven() throws Throwable {
        Pair<String, String> v1 = HttpClient.fetchText(URL, 5);
        assertEquals("", v1.getSecond());
        assertEquals(CONFIG, v1.getFirst());

        // v2: count, then per chunk type id (1 = gzip), size and one gzip member, as unpackConfigChunks reads it.
        Pair<byte[], String> v2 = HttpClient.fetchBytes(URL.replace("&hash=", "&v=2&hash=h1"), 5);
        assertEquals("", v2.getSecond());
        ByteBuffer raw = ByteBuffer.wrap(v2.getFirst());
        // The whole config goes as one chunk, so the count is 1. The next int is the type id, 1
        // for gzip.
        assertEquals(1, raw.getInt());
        assertEquals(1, raw.getInt());
        // ByteBuffer reads big-endian by default, matching DataOutputStream, and get fills exactly
        // the announced size.
        byte[] chunk = new byte[raw.getInt()];
        raw.get(chunk);
        assertEquals(CONFIG, Okio.buffer(new GzipSource(Okio.source(new ByteArrayInputStream(chunk)))).readUtf8());

        Pair<String, String> migrate = HttpClient.postJson("https://live.remote-config.example/live/migrate?appKey=test-key", 5, "{\"source\": \"test\"}");
        assertEquals("", migrate.getSecond());
        // 0 comes from the server's default migrate response.
        assertEquals(0, JsonParser.parseString(migrate.getFirst()).getAsJsonObject().get("reloadConfig").getAsInt());

        // The live ping; its caller passes the timeout in whole seconds.
        HttpUrl ping = HttpUrl.get("https://live.pingservice.example/live/ping?appKey=test-key&kind=imp");
        try (BufferedSource source = HttpClient.fetchSource(ping, 5)) {
            assertEquals(1, JsonParser.parseString(source.readUtf8()).getAsJsonObject().getAsJsonObject("config").get("enabled").getAsInt());
        }

        // Requests are logged in call order: 0 is the v1 fetch, 1 the v2 fetch, 2 the migrate POST
        // and 3 the ping. Adding or reordering a call shifts these indices.
        BackendServer.Request posted = BackendServer.requests().get(2);
        assertEquals("live.remote-config.example", posted.host());
        assertEquals("POST", posted.method());
        assertEquals("{\"source\": \"test\"}", posted.body());
        // param URL-decodes the raw query, and "h1" is what the v2 URL carried.
        assertEquals("h1", BackendServer.requests().get(1).param("hash"));
    }
}
