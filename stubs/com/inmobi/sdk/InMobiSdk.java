// Stand-in for the InMobi SDK (no registry here serves it): only the version the SDK version report reads.
package com.inmobi.sdk;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    public static String getVersion() {
        // Fixed in this stub; the real SDK reports its own version.
        return "10.5.4";
    }
}
