// Stand-in for Amazon Publisher Services' AdRegistration (com.amazon.device.ads; no registry here serves it). It
// keeps the app key; the stand-in serves no creatives, so network info and MRAID settings change nothing.
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static final AdRegistration instance = new AdRegistration();
    private static String appKey;

    private AdRegistration() {
    }

    public static AdRegistration getInstance(String appKey, Context context) {
        AdRegistration.appKey = appKey;
        return instance;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getVersion() {
        return "aps-android-9.8.0";
    }

    public static void setAdNetworkInfo(DTBAdNetworkInfo adNetworkInfo) {
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
    }
}
