// Stand-in for the Google Mobile Ads SDK's MobileAds (no registry here serves it): only the version the SDK version
// report reads.
package com.google.android.gms.ads;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * A fixed value, not the version of any linked SDK.
     */
    public static VersionInfo getVersion() {
        return new VersionInfo(22, 1, 0);
    }
}
