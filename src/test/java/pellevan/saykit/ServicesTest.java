/*
 * After a single init with a custom notification request, runs seven checks in a fixed order that
 * share one process: consent, language, rate app, push, third-party logging, device info and
 * links. Order matters: language leaves German stored and French current, and rateApp takes its
 * intent from the queue of started activities before links reads the next one. storedState parses
 * the library's saved state, so language and rateApp can check what a new process would load.
 */
package pellevan.saykit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import pellevan.saykit.core.AdsManager;
import pellevan.saykit.core.AppState;
import pellevan.saykit.core.JsonUtils;
import pellevan.saykit.core.PremiumManager;
import pellevan.saykit.core.StorageDataTypeToken;

/** Consent, language, rate app, push, third-party logging, device info and links, after one init. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void servicesWorkAsTheGameCallsThem() throws Exception {
        // What a game's manifest carries for Facebook.
        FacebookSdk.setApplicationId("1234567890");
        FacebookSdk.setClientToken("client-token");
        // The game's manifest gives its version code (GameHost sets the name).
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 7;
        GameHost.start(GameHost.config());
        SayKitConfig config = new SayKitConfig();
        config.setAppKey(GameHost.APP_KEY);
        // With this flag set, the token is still empty after init and arrives only after
        // requestNotificationToken, as push checks.
        config.setCustomNotificationRequest(true);
        // Init is done by hand rather than through startAndInit, so the config can carry this
        // flag.
        SayKit.initIfNeeded(config, "");
        GameHost.waitFor(() -> SayKit.getInitState() == SayKitInitState.Done);

        consent();
        language();
        rateApp();
        push();
        thirdParty();
        deviceInfo();
        links();
    }

    private void consent() throws Exception {
        // Consent goes to the ad SDK once it is up.
        GameHost.waitFor(AdsManager.INSTANCE::isInitialized);
        assertFalse(SayKit.isGdprApplicable());
        // Granting and revoking each change both SayKit's status and AppLovin's.
        SayKit.grantGdprConsent();
        assertTrue(SayKit.getGdprStatus());
        assertTrue(AppLovinPrivacySettings.hasUserConsent(app));
        SayKit.revokeGdprConsent();
        assertFalse(SayKit.getGdprStatus());
        assertFalse(AppLovinPrivacySettings.hasUserConsent(app));
        assertEquals("https://studio.example/privacy-policy", SayKit.getPrivacyPolicyLink());
    }

    private void language() throws Exception {
        assertEquals(SayKitLanguage.English, SayKit.getCurrentLanguage());
        assertEquals("Hello", SayKit.getLocalization("greeting", "", "", "", "", "").getValue());
        // A missing key yields a NotFound instance rather than null.
        assertTrue(SayKit.getLocalization("missing", "", "", "", "", "") instanceof SayKitLocalization.NotFound);
        assertTrue(SayKit.hasLocalization("greeting"));
        assertFalse(SayKit.hasLocalization("missing"));

        SayKit.overrideLanguage(SayKitLanguage.German);
        assertEquals(SayKitLanguage.German, SayKit.getCurrentLanguage());
        assertEquals("Hallo", SayKit.getLocalization("greeting", "", "", "", "", "").getValue());
        // A new process starts from storage.json: the override must be in it.
        GameHost.waitFor(() -> storedState().getOverriddenSystemLanguage() == SayKitLanguage.German);

        // The debug switch changes only this process.
        SayKit.Debug.changeLanguage(SayKitLanguage.French);
        assertEquals(SayKitLanguage.French, SayKit.getCurrentLanguage());
        // changeLanguage leaves the stored override at German.
        assertEquals(SayKitLanguage.German, storedState().getOverriddenSystemLanguage());
    }

    private static AppState storedState() {
        try {
            // Any RuntimeException while reading or parsing gives a default AppState, so a poll
            // fails that round instead of throwing.
            return JsonUtils.fromJsonString(PremiumManager.INSTANCE.getFileStorage().readText(), new StorageDataTypeToken().getType());
        } catch (RuntimeException notWrittenYet) {
            return new AppState();
        }
    }

    private void rateApp() throws Exception {
        assertFalse(SayKit.getRateAppStatus());
        // The first popup opens the market page for this package and sets the status.
        assertTrue(SayKit.showRateAppPopup());
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(SayKit.getRateAppStatus());
        // Once shown, neither popup shows again.
        assertFalse(SayKit.showRateAppPopup());
        assertFalse(SayKit.showCustomRateAppPopup(5));
        GameHost.waitFor(() -> storedState().getRateAppPopupWasShowed());
    }

    private void push() throws Exception {
        AtomicReference<String> received = new AtomicReference<>();
        SayKit.Callbacks.setNotificationTokenReceivedCallback(received::set);
        // Empty before the token is requested.
        assertEquals("", SayKit.getNotificationToken());
        SayKit.requestNotificationToken();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The callback must deliver the same token that Firebase Messaging returns.
        GameHost.waitFor(() -> token.equals(received.get()));
        assertEquals(token, SayKit.getNotificationToken());
    }

    private void thirdParty() throws Exception {
        SayKit.logCrashlytics("crash log");
        RuntimeException error = new RuntimeException("boom");
        SayKit.logCrashlyticsException(error);
        SayKit.setCrashlyticsParam("level", "3");
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // The log, the exception and the custom key all reach Crashlytics.
        assertTrue(crashlytics.getLogs().contains("crash log"));
        assertTrue(crashlytics.getRecordedExceptions().contains(error));
        assertEquals("3", crashlytics.getCustomKeys().get("level"));

        Bundle params = new Bundle();
        params.putString("item", "sword");
        SayKit.logFirebaseEvent("bought", 1f, params);
        SayKit.setFirebaseUserProperty("tier", "gold");
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(app);
        // The params bundle must arrive with the event.
        assertTrue(firebase.getLoggedEvents().stream().anyMatch(e -> e.name.equals("bought") && "sword".equals(e.params.getString("item"))));
        assertEquals("gold", firebase.getUserProperties().get("tier"));

        assertTrue(SayKit.isFacebookSdkInitialized());
        // Facebook's debug log shows the app events it takes.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        SayKit.logFacebookEvent("fb_bought", 2f, null);
        GameHost.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("Created app event") && l.msg.contains("fb_bought")));
    }

    private void deviceInfo() {
        // The version name that GameHost sets.
        assertEquals("1.0", SayKit.RuntimeInfo.getAppVersion());
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, SayKit.RuntimeInfo.getDeviceModel());
        assertEquals("Android " + Build.VERSION.RELEASE, SayKit.RuntimeInfo.getDeviceOs());
        assertEquals("en", SayKit.RuntimeInfo.getLanguage());
        assertFalse(SayKit.RuntimeInfo.getDeviceId().isEmpty());
        assertEquals("1.0", SayKit.Version.App.Name.getOriginal());
        assertEquals("1.0", SayKit.Version.App.Name.getFull());
        assertEquals(7, SayKit.Version.App.getCode());
        assertEquals("23.10.3.0", SayKit.Version.Sdk.getName());
        assertEquals("none", SayKit.Debug.getThermalState());

        // Robolectric reports no memory; a device does.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 512L << 20 is 512 MiB in bytes. getFreeMemory returns 512, so values come back in MiB.
        memory.availMem = 512L << 20;
        memory.totalMem = 2048L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals(512, SayKit.getFreeMemory());
        assertEquals(2048, SayKit.getTotalMemory());
    }

    private void links() throws Exception {
        // The game opens the URL it gets back.
        String url = SayKit.openSupportPage("help");
        // The returned URL is also stored as the Crashlytics key support_url.
        assertEquals(url, FirebaseCrashlytics.getInstance().getCustomKeys().get("support_url"));
        assertTrue(url, url.startsWith("https://studio.example/gamesupport?app=" + GameHost.APP_KEY) && url.contains("requestId="));

        SayKit.openGooglePlaySubscriptionCenter("vip");
        // rateApp already took its intent, so the next started activity is the subscription page.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/account/subscriptions?sku=vip&package=" + app.getPackageName(), intent.getDataString());
        // Opening the support page also sends a support_page event.
        GameHost.waitFor(() -> BackendServer.events().stream().anyMatch(e -> e.getAsJsonObject().get("event").getAsString().equals("support_page")));
    }
}
