// Stand-in for the AppLovin MAX SDK's MaxMediatedNetworkInfo (not served by any registry here).
package com.applovin.mediation;

public final class MaxMediatedNetworkInfo {
    private final String name;

    public MaxMediatedNetworkInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
