// Stand-in for the Pangle SDK (no registry here serves it): only the version the SDK version report reads.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGSdk {
    private PAGSdk() {
    }

    /**
     * A fixed value, not the version of any linked SDK.
     */
    public static String getSDKVersion() {
        return "5.3.0.5";
    }
}
