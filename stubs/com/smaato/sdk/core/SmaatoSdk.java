// Stand-in for the Smaato SDK (no registry here serves it): only the version the SDK version report reads.
package com.smaato.sdk.core;

public final class SmaatoSdk {
    private SmaatoSdk() {
    }

    public static String getVersion() {
        // Fixed in this stub; the real SDK reports its own version.
        return "22.1.1";
    }
}
