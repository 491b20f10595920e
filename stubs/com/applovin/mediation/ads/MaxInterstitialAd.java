// Stand-in for the AppLovin MAX SDK's MaxInterstitialAd (not served by any registry here); see MaxAdUnit for how it
// loads and shows.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final MaxAdUnit unit;

    /**
     * The activity is ignored here; the SDK shows its ad over it.
     */
    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        unit = new MaxAdUnit(adUnitId, MaxAdFormat.INTERSTITIAL, sdk);
    }

    public void setListener(MaxAdListener listener) {
        unit.listener = listener;
    }

    public void setLocalExtraParameter(String key, Object value) {
    }

    public boolean isReady() {
        return unit.isReady();
    }

    public void loadAd() {
        unit.load(false);
    }

    public void showAd() {
        unit.show(false);
    }
}
