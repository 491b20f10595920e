/*
 * Runs a full SDK init against the local backend with a config that turns on the update popup and
 * supplies its three texts. It then checks that the dialog shows those texts, that its button
 * opens the store page and logs a click event, and that init stays at the remote-config stage.
 */
package pellevan.saykit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import backend.BackendServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The forced update popup: init stops on it for good, so it needs a JVM of its own. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePopupTest {
    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void configAskingForAnUpdateStopsInitOnThePopup() throws Exception {
        // String.replace leaves the config unchanged when the exact text `"status": 1,` or
        // `"game_messages": [` is missing, so these edits depend on that spacing in
        // GameHost.config().
        String config = GameHost.config()
                .replace("\"status\": 1,", "\"status\": 1, \"show_app_update_popup\": 1,")
                .replace("\"game_messages\": [", "\"game_messages\": [{\"code\": \"sk_app_update_title\", \"text_en\": \"Update\"},"
                        + "{\"code\": \"sk_app_update_text\", \"text_en\": \"A new version is out\"},"
                        + "{\"code\": \"sk_app_update_btn\", \"text_en\": \"Get it\"},");
        GameHost.start(config);
        SayKitConfig sayKitConfig = new SayKitConfig();
        sayKitConfig.setAppKey(GameHost.APP_KEY);
        SayKit.initIfNeeded(sayKitConfig, "");
        GameHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update", ((TextView) dialog.findViewById(R.id.sk_app_update_title)).getText().toString());
        assertEquals("A new version is out", ((TextView) dialog.findViewById(R.id.sk_app_update_description)).getText().toString());
        TextView button = dialog.findViewById(R.id.sk_app_update_button);
        assertEquals("Get it", button.getText().toString());

        button.performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The click must start an activity whose data URI is the market page for this app's own
        // package name.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        GameHost.waitFor(() -> BackendServer.events().stream()
                .anyMatch(e -> e.getAsJsonObject().get("event").getAsString().equals("sk_app_update_popup_click")));
        // The state is still RemoteConfig after the click, so init does not move past the popup.
        assertEquals(SayKitInitState.RemoteConfig, SayKit.getInitState());
    }
}
