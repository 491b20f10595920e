package pellevan.saykit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Does what Android and the game do, for the tests and the example: starts the provider from the
 * manifest, opens the game's activity, attaches it and initialises against the backend stand-in.
 */
public final class GameHost {
    public static final String APP_KEY = "test-app";
    public static final String VERSION = "1.0";
    /**
     * Filled by the init-state callback set in startAndInit; nothing here clears it.
     */
    public static final List<SayKitInitState> states = new ArrayList<>();

    private GameHost() {
    }

    public static String config() throws Exception {
        return new String(Files.readAllBytes(Paths.get("src/test/resources/remote-config.json")), StandardCharsets.UTF_8);
    }

    /** Starts the backend with the given config, then the library and the game's activity. */
    public static ComponentActivity start(String config) throws Exception {
        BackendServer.start();
        BackendServer.clear();
        BackendServer.setConfig(APP_KEY, config);
        // As Android does: the manifest's declaration, attached to the Application (Robolectric's
        // own setup would hand the provider a ContextImpl).
        Application app = RuntimeEnvironment.getApplication();
        // What an installed game has and Robolectric leaves unset: a version and an installer.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // getAppVersion and the version names read this back as "1.0".
        packages.getInternalMutablePackageInfo(app.getPackageName()).versionName = VERSION;
        // The Play Store package as both initiating and installing package.
        packages.setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        // Resolved by the authority declared in the manifest; without that declaration info is
        // null.
        ProviderInfo info = app.getPackageManager().resolveContentProvider("pellevan.saykit.provider", 0);
        // Attached to the Application itself, so the provider's context is that Application.
        Robolectric.buildContentProvider(SayKitContentProvider.class).get().attachInfo(app, info);
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // The activity is attached before any init call.
        SayKit.attachActivity(activity);
        return activity;
    }

    /** Initialises as the game does and waits until init is Done. */
    public static ComponentActivity startAndInit(String config) throws Exception {
        ComponentActivity activity = start(config);
        SayKitConfig sayKitConfig = new SayKitConfig();
        sayKitConfig.setAppKey(APP_KEY);
        // Registered before initIfNeeded so the very first state change is recorded.
        SayKit.Callbacks.setInitStateChangedCallback(states::add);
        SayKit.initIfNeeded(sayKitConfig, "");
        waitFor(() -> SayKit.getInitState() == SayKitInitState.Done);
        return activity;
    }

    /**
     * Runs the main looper until the condition holds, as the app's main thread would, moving
     * Android's clock on with real time so that delayed messages come due.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The current init state in the message shows where init stalled.
                throw new AssertionError("timed out; init state " + SayKit.getInitState());
            }
            // Runs the messages now due, moves Android's clock 20 ms, then lets 20 ms of real time
            // pass, keeping both clocks roughly in step.
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
