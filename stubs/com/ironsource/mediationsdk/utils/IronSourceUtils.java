// Stand-in for the ironSource SDK (no registry here serves it): only the version the SDK version report reads.
package com.ironsource.mediationsdk.utils;

public final class IronSourceUtils {
    private IronSourceUtils() {
    }

    public static String getSDKVersion() {
        // Fixed in this stub; the real SDK reports its own version.
        return "7.3.1";
    }
}
