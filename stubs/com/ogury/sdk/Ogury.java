// Stand-in for the Ogury SDK (no registry here serves it): only the version the SDK version report reads.
package com.ogury.sdk;

public final class Ogury {
    private Ogury() {
    }

    public static String getSdkVersion() {
        // Fixed in this stub; the real SDK reports its own version.
        return "5.6.0";
    }
}
