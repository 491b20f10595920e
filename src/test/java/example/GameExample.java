package example;

import androidx.activity.ComponentActivity;

import backend.BackendServer;
import com.google.gson.JsonElement;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pellevan.saykit.GameHost;
import pellevan.saykit.SayKit;
import pellevan.saykit.SayKitInitState;

/**
 * The game's part, run under Robolectric against the backend stand-in: Android starts the library
 * through its provider, the game opens its activity, attaches it, initialises and calls a few jobs.
 * Run it with the README's example command; it prints the init states and what the backend received.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() throws Exception {
        // The activity is already attached and init has been called. GameHost.states lists the
        // init states reported so far.
        ComponentActivity activity = GameHost.startAndInit(GameHost.config());
        for (SayKitInitState state : GameHost.states) {
            System.out.println("init state: " + state);
        }
        System.out.println("game config: " + SayKit.getGameConfig());

        SayKit.trackLevelStarted(1, 0, 1, "", "", "tag");
        SayKit.trackLevelCompleted(1, 100, 1, "", "", "tag");
        SayKit.trackSoftIncome(10, 110, "shop", "");
        SayKit.trackClick("menu", "play");
        // The result is printed, not asserted; this example only walks through the flow.
        System.out.println("interstitial available: " + SayKit.isInterstitialAvailable("level_end", 0));
        // The events go out in batches every ten seconds.
        GameHost.waitFor(() -> BackendServer.events().size() > 10);

        // These are all the requests the backend received, listed in order.
        for (BackendServer.Request request : BackendServer.requests()) {
            System.out.println("backend received: " + request.method() + " " + request.host() + request.path());
        }
        for (JsonElement event : BackendServer.events()) {
            System.out.println("event: " + event);
        }
        // The backend is stopped so that the next run can start its own.
        BackendServer.stop();
    }
}
