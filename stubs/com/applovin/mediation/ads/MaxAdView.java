// Stand-in for the AppLovin MAX SDK's MaxAdView (not served by any registry here): a banner view; see MaxAdUnit for
// how it loads. A tap on the view is a click on its ad. Extra parameters and auto refresh are
// accepted and not used.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private final MaxAdUnit unit;
    private boolean destroyed;

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, AppLovinSdk sdk, Context context) {
        super(context);
        unit = new MaxAdUnit(adUnitId, adFormat, sdk);
        setOnClickListener(view -> unit.click());
    }

    public void setListener(MaxAdViewAdListener listener) {
        unit.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
    }

    public void setLocalExtraParameter(String key, Object value) {
    }

    public void loadAd() {
        if (!destroyed) {
            unit.load(true);
        }
    }

    /**
     * Does nothing; the SDK refreshes banners on its own, this stub never does.
     */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        destroyed = true;
        unit.destroy();
    }
}
