// Stand-in for the AppLovin MAX SDK's MaxError (not served by any registry here).
package com.applovin.mediation;

/**
 * The SDK's MaxError has more getters, such as getWaterfall, absent here.
 */
public interface MaxError {
    int getCode();

    String getMessage();

    String getAdLoadFailureInfo();
}
