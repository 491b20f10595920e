// Stand-in for the AppLovin MAX SDK's MaxNetworkResponseInfo (not served by any registry here): one network's answer
// in a waterfall.
package com.applovin.mediation;

import android.os.Bundle;

public final class MaxNetworkResponseInfo {
    private final AdLoadState adLoadState;
    private final boolean bidding;
    private final long latencyMillis;
    private final Bundle credentials;
    private final MaxMediatedNetworkInfo mediatedNetwork;
    private final MaxError error;

    public MaxNetworkResponseInfo(AdLoadState adLoadState, boolean bidding, long latencyMillis, Bundle credentials,
                                  MaxMediatedNetworkInfo mediatedNetwork, MaxError error) {
        this.adLoadState = adLoadState;
        this.bidding = bidding;
        this.latencyMillis = latencyMillis;
        this.credentials = credentials;
        this.mediatedNetwork = mediatedNetwork;
        this.error = error;
    }

    public AdLoadState getAdLoadState() {
        return adLoadState;
    }

    public boolean isBidding() {
        return bidding;
    }

    public long getLatencyMillis() {
        return latencyMillis;
    }

    public Bundle getCredentials() {
        return credentials;
    }

    public MaxMediatedNetworkInfo getMediatedNetwork() {
        return mediatedNetwork;
    }

    public MaxError getError() {
        return error;
    }

    public enum AdLoadState {
        AD_LOAD_NOT_ATTEMPTED,
        AD_LOADED,
        FAILED_TO_LOAD
    }
}
