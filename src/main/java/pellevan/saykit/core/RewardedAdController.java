/*
 * Keeps one MaxRewardedAd, obtained lazily for the current activity, and forwards its events to
 * AppLovinManager, with clicks going to AdsManager. loadAd and showAd need a successful createAd
 * first; without it they report a NOT_INITIALIZED load failure or an AD_DISPLAY_FAILED display
 * failure instead. Amazon bid results are attached to the ad as local extra parameters.
 */
package pellevan.saykit.core;

import android.app.Activity;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdResponse;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;

public final class RewardedAdController implements MaxRewardedAdListener {
    private MaxRewardedAd rewardedAd;

    public static final RewardedAdController instance = new RewardedAdController();

    /**
     * Returns false until createAd has obtained the ad and the SDK reports it ready.
     */
    public final boolean isReady() {
        MaxRewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            return rewardedAd.isReady();
        } else {
            return false;
        }
    }

    /**
     * A null or empty unit id, or no current activity, leaves the ad unset; once it is set, later
     * calls keep the first ad even for another unit id.
     */
    public final void createAd(String adUnitId, AppLovinSdk appLovinSdk) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return;
        }

        if (rewardedAd == null) {
            Activity activity = ActivityBinder.getCurrentActivity();
            if (activity == null) {
                return;
            }
            // Obtained through the SDK's getInstance factory rather than a constructor, unlike the
            // interstitial.
            rewardedAd = MaxRewardedAd.getInstance(adUnitId, appLovinSdk, activity);
            rewardedAd.setListener(this);
        }
    }

    /**
     * Before createAd succeeds, both Amazon setters do nothing and the bid result is dropped.
     */
    public final void setAmazonError(AdError adError) {
        MaxRewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.setLocalExtraParameter("amazon_ad_error", adError);
        }
    }

    public final void setAmazonResponse(DTBAdResponse dtbAdResponse) {
        MaxRewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
        }
    }

    public final void loadAd() {
        MaxRewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        } else {
            // Sends a missing ad through the same failure route as SDK load errors.
            AppLovinManager.onRewardedLoadFailed(MaxAdapterError.NOT_INITIALIZED);
        }
    }

    public final void showAd() {
        MaxRewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.showAd();
        } else {
            // No MaxAd exists here, so the display failure is reported with null.
            AppLovinManager.onRewardedDisplayFailed(
                    null,
                    MaxAdapterError.AD_DISPLAY_FAILED
            );
        }
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
        // Only the ad is forwarded; the MaxReward's details are not passed on.
        AppLovinManager.onUserRewarded(ad);
    }

    /**
     * Video start and completion are ignored; the grant is handled only in onUserRewarded.
     */
    @Override
    public final void onRewardedVideoStarted(MaxAd ad) { }

    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) { }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        AppLovinManager.onRewardedLoaded(ad);
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        AppLovinManager.onRewardedDisplayed(ad);
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        AppLovinManager.onRewardedHidden(ad);
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        // Clicks go to AdsManager; the other events go to AppLovinManager.
        AdsManager.onRewardedClick();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        AppLovinManager.onRewardedLoadFailed(error);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AppLovinManager.onRewardedDisplayFailed(ad, error);
    }
}
