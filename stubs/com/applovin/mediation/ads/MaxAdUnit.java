// Part of the AppLovin MAX stand-in (MaxInterstitialAd, MaxRewardedAd, MaxAdView; the SDK is not served by any
// registry here): what the three ad objects share. Each load is answered by the stand-in's own house network, and
// every callback is posted on the main looper, as the SDK does.
package com.applovin.mediation.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.sdk.AppLovinSdk;

import java.util.Collections;

final class MaxAdUnit {
    private static final String NETWORK = "AppLovin";

    private final String adUnitId;
    private final MaxAdFormat format;
    private final AppLovinSdk sdk;
    private final Handler main = new Handler(Looper.getMainLooper());
    MaxAdListener listener;
    private MaxAd ad;
    private int loads;

    MaxAdUnit(String adUnitId, MaxAdFormat format, AppLovinSdk sdk) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.sdk = sdk;
    }

    boolean isReady() {
        return ad != null;
    }

    MaxAd current() {
        return ad;
    }

    /**
     * A unit without an id, or an SDK started without a key, gets no fill. Otherwise the house network answers with
     * one ad at its price for the format; a banner is displayed as soon as it has loaded.
     */
    void load(boolean displayOnLoad) {
        long startedAt = SystemClock.uptimeMillis();
        main.post(() -> {
            ad = null;
            if (isBlank(adUnitId) || isBlank(sdk.getSdkKey())) {
                listener.onAdLoadFailed(adUnitId, MaxAdapterError.NO_FILL);
                return;
            }
            long latency = SystemClock.uptimeMillis() - startedAt;
            MaxNetworkResponseInfo response = new MaxNetworkResponseInfo(MaxNetworkResponseInfo.AdLoadState.AD_LOADED,
                    true, latency, new Bundle(), new MaxMediatedNetworkInfo(NETWORK), null);
            MaxAd loaded = new MaxAd(adUnitId, format, NETWORK, adUnitId + "-" + (++loads), price(),
                    new MaxAdWaterfallInfo(Collections.singletonList(response), latency));
            ad = loaded;
            listener.onAdLoaded(loaded);
            if (displayOnLoad) {
                listener.onAdDisplayed(loaded);
            }
        });
    }

    /**
     * A shown ad is used up, so the unit is not ready until the next load. The user is rewarded before the ad is
     * closed.
     */
    void show(boolean rewarded) {
        // No ad screen appears, unlike the SDK; the callbacks only follow one another.
        MaxAd shown = ad;
        ad = null;
        if (shown == null) {
            main.post(() -> listener.onAdDisplayFailed(null, MaxAdapterError.AD_NOT_READY));
            return;
        }
        main.post(() -> listener.onAdDisplayed(shown));
        if (rewarded) {
            MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
            main.post(() -> {
                rewardedListener.onRewardedVideoStarted(shown);
                rewardedListener.onRewardedVideoCompleted(shown);
                rewardedListener.onUserRewarded(shown, new MaxReward() { });
            });
        }
        main.post(() -> listener.onAdHidden(shown));
    }

    void click() {
        MaxAd clicked = ad;
        if (clicked != null) {
            main.post(() -> listener.onAdClicked(clicked));
        }
    }

    /**
     * Dropping queued callbacks means none reaches the listener after destroy.
     */
    void destroy() {
        ad = null;
        main.removeCallbacksAndMessages(null);
    }

    // The house network's price of one impression in USD, by format.
    private double price() {
        if (format == MaxAdFormat.REWARDED) {
            return 0.01;
        }
        if (format == MaxAdFormat.INTERSTITIAL) {
            return 0.005;
        }
        return 0.0002;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
