// Stand-in for the Chartboost SDK (no registry here serves it): only the version the SDK version report reads.
package com.chartboost.sdk;

public final class Chartboost {
    private Chartboost() {
    }

    /**
     * A fixed value, not the version of any linked SDK.
     */
    public static String getSDKVersion() {
        return "9.3.1";
    }
}
