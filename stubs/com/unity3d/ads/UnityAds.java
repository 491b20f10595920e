// Stand-in for the Unity Ads SDK (no registry here serves it): only the version the SDK version report reads.
package com.unity3d.ads;

public final class UnityAds {
    private UnityAds() {
    }

    public static String getVersion() {
        // Fixed in this stub; the real SDK reports its own version.
        return "4.7.1";
    }
}
