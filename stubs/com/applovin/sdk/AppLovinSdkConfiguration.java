// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration (not served by any registry here): what initialization
// reports back.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    private final String countryCode;

    public AppLovinSdkConfiguration(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
