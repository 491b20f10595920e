// Stand-in for the Fyber (Inneractive) SDK (no registry here serves it): only the version the SDK version report reads.
package com.fyber.inneractive.sdk.external;

public final class InneractiveAdManager {
    private InneractiveAdManager() {
    }

    /**
     * A fixed value, not the version of any linked SDK.
     */
    public static String getVersion() {
        return "8.2.3";
    }
}
