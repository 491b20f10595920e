// Stand-in for the AdColony SDK (no registry here serves it): only the version the SDK version report reads.
package com.adcolony.sdk;

public final class AdColony {
    private AdColony() {
    }

    public static String getSDKVersion() {
        return "4.8.0";
    }
}
