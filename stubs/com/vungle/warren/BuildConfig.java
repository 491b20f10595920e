// Stand-in for the Vungle 6 SDK's BuildConfig (no registry here serves it): only the version the SDK version report reads.
package com.vungle.warren;

public final class BuildConfig {
    public static final String VERSION_NAME = "6.12.1";

    private BuildConfig() {
    }
}
