/*
 * Sends one system event through EventSender to the local backend's events host. It checks that
 * exactly one batch arrived, keyed by the URL's last path segment, with the event wrapped in a
 * JSON array.
 */
package pellevan.saykit.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A system event goes out at once, as a batch the events host receives. */
@RunWith(RobolectricTestRunner.class)
public class EventSenderTest {
    @Before
    public void startBackend() throws Exception {
        BackendServer.start();
        // The request and batch lists are static and outlive a stop, so clearing them keeps
        // earlier tests' traffic out of the counts.
        BackendServer.clear();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void sendsASystemEventAsABatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventSender sender = new EventSender(() -> app);
        // The server takes everything after "/events/" as the app key, so "test-key" here becomes
        // the batch's appKey.
        sender.send(true, false, "{\"event\":\"test_event\",\"param1\":3}", "https://track.analytics.example/events/test-key");

        // The endpoint sends on its own thread.
        for (int i = 0; i < 100 && BackendServer.eventBatches().isEmpty(); i++) {
            Thread.sleep(100);
        }
        // The loop gives up after 100 tries of 100 ms, about ten seconds, so a send that never
        // arrives fails here with size 0.
        assertEquals(1, BackendServer.eventBatches().size());
        assertEquals("test-key", BackendServer.eventBatches().get(0).appKey());
        assertEquals("[{\"event\":\"test_event\",\"param1\":3}]", BackendServer.eventBatches().get(0).body());
        // events() splits each batch array into its elements, so index 0 is the single event
        // object.
        assertEquals("test_event", BackendServer.events().get(0).getAsJsonObject().get("event").getAsString());
    }
}
