// Stand-in for the Mintegral SDK (no registry here serves it): only the version the SDK version report reads.
package com.mbridge.msdk.out;

public final class MBConfiguration {
    public static final String SDK_VERSION = "MAL_16.4.61";

    private MBConfiguration() {
    }
}
