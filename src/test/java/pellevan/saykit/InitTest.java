/*
 * Runs a full init against the served config and checks the state sequence, the values read from
 * the config, and three ways a new config reaches the game: the refresh that init runs itself,
 * requestRemoteConfigUpdate, and a migration whose answer asks for a reload. Fetches are counted
 * from the backend's recorded requests to the config host.
 */
package pellevan.saykit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitTest {
    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void initAndTheRemoteConfigJobs() throws Exception {
        // Before init, the expiration reads -1.
        assertEquals(-1, SayKit.getSubscriptionExpirationTimestamp());
        String config = GameHost.config();
        GameHost.startAndInit(config);
        // The callback that startAndInit sets records every state, in this order.
        assertEquals(Arrays.asList(SayKitInitState.Platform, SayKitInitState.RemoteConfig, SayKitInitState.Consent,
                SayKitInitState.Idfa, SayKitInitState.Gdpr, SayKitInitState.Done), GameHost.states);

        // A second call is ignored and a null config is refused.
        SayKit.initIfNeeded(new SayKitConfig(), "");
        // Still six: the second initIfNeeded reports no new states.
        assertEquals(6, GameHost.states.size());
        // A null config throws even after init has finished.
        assertThrows(NullPointerException.class, () -> SayKit.initIfNeeded(null, ""));

        // The served config.
        assertEquals(Collections.singletonMap("coins", 10.0), SayKit.getGameConfig());
        assertEquals(1765584000, SayKit.getRequestConfigTimestamp());
        assertEquals(1893456000, SayKit.getSubscriptionExpirationTimestamp());
        assertTrue(new File(SayKit.getRemoteConfigPath()).isFile());

        // A config changed on the backend reaches the game through the update request (after the
        // refresh that init runs itself).
        GameHost.waitFor(() -> configFetches() == 2);
        AtomicInteger updates = new AtomicInteger();
        // Set before the backend changes, so that the update is counted.
        SayKit.Callbacks.setRemoteConfigUpdatedCallback(true, updates::incrementAndGet);
        BackendServer.setConfig(GameHost.APP_KEY, config.replace("\"coins\": 10", "\"coins\": 20"));
        assertTrue(SayKit.requestRemoteConfigUpdate());
        GameHost.waitFor(() -> configFetches() == 3 && updates.get() > 0 && SayKit.getGameConfig().get("coins").equals(20.0));

        // Migration: the backend answers reloadConfig 1, so the config is loaded again.
        BackendServer.setConfig(GameHost.APP_KEY, config.replace("\"coins\": 10", "\"coins\": 30"));
        // With reloadConfig 1 in the answer, the config is fetched again and coins becomes 30.
        BackendServer.setMigrateResponse("{\"success\":1,\"reloadConfig\":1,\"retry\":0,\"error\":\"\"}");
        SayKit.requestConfigMigration("2.0");
        GameHost.waitFor(() -> configFetchedAfterMigration() && SayKit.getGameConfig().get("coins").equals(30.0));
    }

    private static long configFetches() {
        return BackendServer.requests().stream().filter(r -> r.host().equals("app.remote-config.example")).count();
    }

    private static boolean configFetchedAfterMigration() {
        List<BackendServer.Request> requests = BackendServer.requests();
        // Finds the first migration request with source 2.0, then looks for a config fetch at or
        // after it. Returns false until the migration has been sent.
        for (int i = 0; i < requests.size(); i++) {
            if (requests.get(i).host().equals("live.remote-config.example") && requests.get(i).body().contains("\"source\": \"2.0\"")) {
                return requests.subList(i, requests.size()).stream().anyMatch(r -> r.host().equals("app.remote-config.example"));
            }
        }
        return false;
    }
}
