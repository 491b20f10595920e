/*
 * Starts the host with gdpr_applicable set to 1 and calls initIfNeeded without waiting for Done.
 * Init must then stop at Consent with a dialog showing. Clicking the dialog's consent button must
 * take init to Done, set the GDPR status and pass the consent to AppLovin.
 */
package pellevan.saykit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import backend.BackendServer;
import com.applovin.sdk.AppLovinPrivacySettings;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Where GDPR applies, init waits at Consent until the player accepts SayKit's popup. */
@RunWith(RobolectricTestRunner.class)
public class GdprInitTest {
    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void theConsentPopupMovesInitOn() throws Exception {
        // start is used instead of startAndInit, which would wait for a Done that cannot come
        // before the click.
        GameHost.start(GameHost.config().replace("\"gdpr_applicable\": 0", "\"gdpr_applicable\": 1"));
        SayKitConfig config = new SayKitConfig();
        config.setAppKey(GameHost.APP_KEY);
        SayKit.initIfNeeded(config, "");

        // getLatestDialog is null until a dialog has been shown, so that is checked first.
        GameHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(SayKitInitState.Consent, SayKit.getInitState());
        assertTrue(SayKit.isGdprApplicable());

        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.sk_consent_button).performClick();
        GameHost.waitFor(() -> SayKit.getInitState() == SayKitInitState.Done);
        assertTrue(SayKit.getGdprStatus());
        // The ad SDK, set up after the popup, gets the consent too.
        GameHost.waitFor(() -> AppLovinPrivacySettings.hasUserConsent(popup.getContext()));
    }
}
