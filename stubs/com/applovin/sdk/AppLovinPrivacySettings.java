// Stand-in for the AppLovin SDK's AppLovinPrivacySettings (not served by any registry here). Like the SDK it keeps
// the consent flag in the app's preferences.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static final String PREFS = "com.applovin.sdk.privacy";

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("has_user_consent", hasUserConsent).apply();
    }

    public static boolean hasUserConsent(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("has_user_consent", false);
    }
}
