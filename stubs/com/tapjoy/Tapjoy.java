// Stand-in for the Tapjoy SDK (no registry here serves it): only the version the SDK version report reads.
package com.tapjoy;

public final class Tapjoy {
    private Tapjoy() {
    }

    public static String getVersion() {
        // Fixed in this stub; the real SDK reports its own version.
        return "13.0.1";
    }
}
