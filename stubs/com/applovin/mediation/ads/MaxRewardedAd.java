// Stand-in for the AppLovin MAX SDK's MaxRewardedAd (not served by any registry here); see MaxAdUnit for how it
// loads and shows.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxRewardedAd {
    private final MaxAdUnit unit;

    private MaxRewardedAd(String adUnitId, AppLovinSdk sdk) {
        unit = new MaxAdUnit(adUnitId, MaxAdFormat.REWARDED, sdk);
    }

    /**
     * A new object each call, unlike the SDK, which reuses one per ad unit id.
     */
    public static MaxRewardedAd getInstance(String adUnitId, AppLovinSdk sdk, Activity activity) {
        return new MaxRewardedAd(adUnitId, sdk);
    }

    public void setListener(MaxRewardedAdListener listener) {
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
        unit.show(true);
    }
}
