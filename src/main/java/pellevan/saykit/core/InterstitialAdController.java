/*
 * Keeps one MaxInterstitialAd, created lazily against the current activity, and reports its events
 * to AppLovinManager, with clicks going to AdsManager instead. loadAd and showAd need a successful
 * createAd first; without it they report a NOT_INITIALIZED load failure or an AD_DISPLAY_FAILED
 * display failure instead, so the caller still gets a failure callback. Amazon bid results are
 * attached to the ad as local extra parameters before loading.
 */
package pellevan.saykit.core;

import android.app.Activity;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdResponse;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

public final class InterstitialAdController implements MaxAdListener {
    private MaxInterstitialAd interstitialAd;

    public static final InterstitialAdController instance = new InterstitialAdController();

    /**
     * Returns false until createAd has made the ad and the SDK reports it ready to show.
     */
    public final boolean isReady() {
        MaxInterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd == null) {
            return false;
        } else {
            return interstitialAd.isReady();
        }
    }

    /**
     * A null or empty unit id, or no current activity, leaves the ad unset; once it is made, later
     * calls keep the first ad even for a different unit id.
     */
    public final void createAd(String adUnitId, AppLovinSdk appLovinSdk) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return;
        }

        if (interstitialAd == null) {
            Activity activity = ActivityBinder.getCurrentActivity();
            if (activity == null) {
                return;
            }
            interstitialAd = new MaxInterstitialAd(adUnitId, appLovinSdk, activity);
            interstitialAd.setListener(this);
        }
    }

    /**
     * Before createAd has made the ad, both Amazon setters do nothing and the bid result is lost.
     */
    public final void setAmazonError(AdError adError) {
        MaxInterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setLocalExtraParameter("amazon_ad_error", adError);
        }
    }

    public final void setAmazonResponse(DTBAdResponse dtbAdResponse) {
        MaxInterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
        }
    }

    public final void loadAd() {
        MaxInterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        } else {
            // Turns a missing ad into the same failure path the SDK's own load errors use.
            AppLovinManager.onInterstitialLoadFailed(MaxAdapterError.NOT_INITIALIZED);
        }
    }

    public final void showAd() {
        MaxInterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.showAd();
        } else {
            // The failure carries no MaxAd, since no ad exists to show.
            AppLovinManager.onInterstitialDisplayFailed(
                    null,
                    MaxAdapterError.AD_DISPLAY_FAILED
            );
        }
    }

    @Override
    public final void onAdLoaded(final MaxAd maxAd) {
        AppLovinManager.onInterstitialLoaded(maxAd);
    }

    @Override
    public final void onAdDisplayed(final MaxAd maxAd) {
        AppLovinManager.onInterstitialDisplayed(maxAd);
    }

    @Override
    public final void onAdHidden(final MaxAd maxAd) {
        AppLovinManager.onInterstitialHidden(maxAd);
    }

    @Override
    public final void onAdClicked(final MaxAd maxAd) {
        // Only clicks go to AdsManager; every other event goes to AppLovinManager.
        AdsManager.onInterstitialClick();
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
        AppLovinManager.onInterstitialLoadFailed(error);
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
        AppLovinManager.onInterstitialDisplayFailed(maxAd, error);
    }
}
