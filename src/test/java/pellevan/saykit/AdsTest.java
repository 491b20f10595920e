/*
 * Drives the ad calls a game makes, under Robolectric against the test backend, after one init
 * whose config is edited by string replacement. The edits turn on APS slots, add a 6 dp banner
 * padding and impression pings, and add a popup group and a group that waits 30 s after an
 * interstitial, each with a place. The steps for interstitial, rewarded, banner and premium run in
 * a fixed order, because each relies on the state the previous one leaves. At the end, the test
 * checks the events the backend received and the ad impression logged to Firebase.
 */
package pellevan.saykit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pellevan.saykit.core.AppLovinManager;

/** The ad jobs as a game calls them, after one init with APS bids on (SayKit is a process-wide singleton). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AdsTest {
    /**
     * The activity's content view, whose direct children are searched for the banner.
     */
    private ViewGroup content;

    /**
     * Runs even when the test fails, so the backend is stopped either way.
     */
    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /**
     * Each replace must match an exact substring of GameHost.config(). If that text changes,
     * String.replace silently leaves the config as it was, and only later asserts fail.
     */
    @Test
    public void adJobs() throws Exception {
        // Also: a banner padding, impression pings, a place whose group shows the game's own popup, and one whose
        // group waits 30 s after an interstitial.
        content = GameHost.startAndInit(GameHost.config()
                .replace("\"amazon_aps_enabled\": 0", "\"amazon_aps_enabled\": 1, \"amazon_aps_app_id\": \"aps\","
                        + " \"amazon_aps_banner_slot_id\": \"b\", \"amazon_aps_banner_leader_slot_id\": \"l\","
                        + " \"amazon_aps_inter_slot_id\": \"i\", \"amazon_aps_rewarded_slot_id\": \"r\", \"banner_bg_padding\": 6")
                .replace("\"ping_events\": \"\", \"banner", "\"ping_events\": \"imp_d0_3,imp_d1_3\", \"banner")
                .replace("\"ads_groups\": [", "\"ads_groups\": [{\"group\": \"popup\", \"show_popup\": 1},"
                        + " {\"group\": \"calm\", \"skip_after_interstitial\": 30}, ")
                .replace("\"ads_places\": [", "\"ads_places\": [{\"place\": \"shop\", \"group\": \"popup\", \"status\": \"always\"},"
                        + " {\"place\": \"calm_place\", \"group\": \"calm\", \"status\": \"skip\"}, "))
                .findViewById(android.R.id.content);
        // The ad types in the order the shown callback reports them. The callback's other
        // arguments are ignored.
        List<String> shown = new ArrayList<>();
        SayKit.Callbacks.setAdShownCallback((type, time, network, creative) -> shown.add(type));
        // shop is placed in the added group that has show_popup 1.
        assertTrue(SayKit.isInterstitialWithCustomPopup("shop"));
        assertFalse(SayKit.isInterstitialWithCustomPopup("level_end"));
        // 56 dp at 2 px per dp (320 / 160, fixed by the class's xhdpi qualifier) gives 112 px.
        assertEquals("(50 dp banner + 6 dp) at 320 dpi", 112, SayKit.getBackgroundBannerSize());

        // Interstitial: loaded by the watchdog, shown, the game called back once closed even if its callback throws.
        GameHost.waitFor(() -> SayKit.isInterstitialAvailable("level_end", 0));
        assertFalse("status off", SayKit.isInterstitialAvailable("closed_place", 0));
        // calm_place is available here because no interstitial has been shown yet, so its 30 s
        // wait has not started.
        assertTrue(SayKit.isInterstitialAvailable("calm_place", 0));
        SayKit.trackInterstitialOffer("level_end", "menu");
        // A one-element array, because a Java lambda can only capture effectively final locals but
        // may change an array's element.
        boolean[] closed = {false};
        // The callback throws on purpose. The final wait expects an event carrying "game bug" in
        // extra2.
        assertTrue(SayKit.showInterstitial("level_end", 0, () -> {
            closed[0] = true;
            throw new IllegalStateException("game bug");
        }));
        GameHost.waitFor(() -> closed[0]);

        // Rewarded: the game is called back with the reward.
        assertTrue(SayKit.isRewardedPlacementAvailable("level_end"));
        assertFalse(SayKit.isRewardedPlacementAvailable("closed_place"));
        GameHost.waitFor(() -> SayKit.isRewardedAvailable("level_end"));
        // An offer on a place that is off. The final check expects its rewarded_offer to carry
        // param1 0.
        SayKit.trackRewardedOffer("closed_place", "");
        // A boxed Boolean, so null means no reward callback has arrived yet.
        Boolean[] rewarded = {null};
        assertTrue(SayKit.showRewarded("level_end", r -> rewarded[0] = r));
        GameHost.waitFor(() -> rewarded[0] != null);
        assertTrue(rewarded[0]);
        // Only these two so far, since no banner has been shown yet.
        assertEquals(Arrays.asList("Interstitial", "Rewarded"), shown);

        // Banner: shown once the auto-banner time has passed, hidden on request.
        GameHost.waitFor(() -> {
            // Called again on every poll, because an early call does not yet show the banner.
            SayKit.showBanner();
            return bannerVisible(content);
        });
        assertTrue(shown.contains("Banner"));
        SayKit.hideBanner();
        GameHost.waitFor(() -> !bannerVisible(content));

        // Premium stops interstitials and the banner; off brings both back.
        GameHost.waitFor(() -> SayKit.isInterstitialAvailable("level_end", 0));
        assertFalse("30 s after the interstitial", SayKit.isInterstitialAvailable("calm_place", 0));
        // The 40 passed as the second argument lets calm_place show although fewer than 30 s have
        // passed since the interstitial.
        assertTrue("countdown lowers the wait", SayKit.isInterstitialAvailable("calm_place", 40));
        SayKit.showBanner();
        GameHost.waitFor(() -> bannerVisible(content));
        // Premium also hides the banner already on screen, but not at once, hence the wait below.
        SayKit.enablePremium();
        assertTrue(SayKit.isPremium());
        assertFalse(SayKit.isInterstitialAvailable("level_end", 0));
        assertFalse(SayKit.showInterstitial("level_end", 0, () -> { }));
        GameHost.waitFor(() -> !bannerVisible(content));
        SayKit.showBanner();
        // Checked at once, because under premium showBanner must not show it at all.
        assertFalse(bannerVisible(content));
        SayKit.disablePremium();
        assertFalse(SayKit.isPremium());
        assertTrue(SayKit.isInterstitialAvailable("level_end", 0));
        // The banner comes back without a new showBanner call.
        GameHost.waitFor(() -> bannerVisible(content));

        // AppLovinManager's private static sdk field is read by reflection, because the check
        // needs the instance the manager holds.
        Field sdk = AppLovinManager.class.getDeclaredField("sdk");
        sdk.setAccessible(true);
        SayKit.Debug.showMediationDebugger();
        assertTrue(((AppLovinSdk) sdk.get(null)).isMediationDebuggerShown());

        // The ad events reach the backend; the revenue reaches Firebase.
        GameHost.waitFor(() -> Arrays.asList("interstitial_loaded", "interstitial_imp", "interstitial_close",
                "rewarded_loaded", "rewarded_imp", "rewarded_received", "rewarded_close", "banner_imp", "ads_off",
                "aps_interstitial_loaded", "aps_rewarded_loaded", "aps_banner_loaded", "interstitial_offer",
                "rewarded_offer").stream().allMatch(name -> event(name) != null)
                // One interstitial and one rewarded (counted twice) make three impressions.
                && (event("imp_d0_3") != null || event("imp_d1_3") != null)
                // The game's throwing callback is reported, not let through.
                && BackendServer.events().stream().anyMatch(e -> e.toString().contains("\"extra2\":\"game bug\"")));
        // event() returns the latest event of that name, here the level_end offer made while an
        // interstitial was loaded.
        assertEquals("can show", 1, event("interstitial_offer").get("param1").getAsInt());
        assertEquals("menu", event("interstitial_offer").get("extra2").getAsString());
        assertEquals("place off", 0, event("rewarded_offer").get("param1").getAsInt());
        assertTrue(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents().stream()
                .anyMatch(e -> e.name.equals("ad_impression")));
    }

    /**
     * Only the direct children of content are searched, so a banner nested deeper counts as not
     * visible.
     */
    static boolean bannerVisible(ViewGroup content) {
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof MaxAdView && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the last matching event, or null. A backend event without an "event" member would
     * make getAsString throw.
     */
    private static JsonObject event(String name) {
        return BackendServer.events().stream().map(e -> e.getAsJsonObject())
                .filter(e -> e.get("event").getAsString().equals(name)).reduce((a, b) -> b).orElse(null);
    }
}
