// Stand-in for the Facebook Audience Network SDK's BuildConfig (no registry here serves it): only the version the SDK version report reads.
package com.facebook.ads;

public final class BuildConfig {
    public static final String VERSION_NAME = "6.14.0";

    private BuildConfig() {
    }
}
