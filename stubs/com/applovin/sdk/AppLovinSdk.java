// Stand-in for the AppLovin SDK's AppLovinSdk (com.applovin:applovin-sdk; no registry here serves it). It keeps what
// it is given and calls back on the main looper as the SDK does; no network is behind it.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    public static final String VERSION = "11.11.3";

    private final String sdkKey;
    private final AppLovinSdkSettings settings;
    private final Context context;
    private String mediationProvider;
    private String userIdentifier;
    private boolean mediationDebuggerShown;

    private AppLovinSdk(String sdkKey, AppLovinSdkSettings settings, Context context) {
        this.sdkKey = sdkKey;
        this.settings = settings;
        this.context = context;
    }

    /**
     * A new object each call; the SDK hands back the same instance for the same key.
     */
    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return new AppLovinSdk(sdkKey, settings, context.getApplicationContext());
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    /**
     * The SDK reports the device's country; without its servers the stand-in takes the one of the locale.
     */
    public void initializeSdk(SdkInitializationListener listener) {
        String countryCode = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration(countryCode)));
    }

    /** The SDK opens its debugger screen; the stand-in only notes that it was asked to. */
    public void showMediationDebugger() {
        mediationDebuggerShown = true;
    }

    /** Read-back for tests (not in the SDK). */
    public boolean isMediationDebuggerShown() {
        return mediationDebuggerShown;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
