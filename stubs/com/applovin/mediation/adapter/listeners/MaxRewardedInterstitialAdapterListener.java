// Stand-in for the AppLovin MAX SDK's MaxRewardedInterstitialAdapterListener (not served by any registry here).
package com.applovin.mediation.adapter.listeners;

import android.os.Bundle;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxRewardedInterstitialAdapterListener {
    void onRewardedInterstitialAdLoaded();

    void onRewardedInterstitialAdLoaded(Bundle extraInfo);

    void onRewardedInterstitialAdLoadFailed(MaxAdapterError error);

    void onRewardedInterstitialAdDisplayed();

    void onRewardedInterstitialAdDisplayed(Bundle extraInfo);

    void onRewardedInterstitialAdDisplayFailed(MaxAdapterError error);

    void onRewardedInterstitialAdDisplayFailed(MaxAdapterError error, Bundle extraInfo);

    void onRewardedInterstitialAdClicked();

    void onRewardedInterstitialAdClicked(Bundle extraInfo);

    void onRewardedInterstitialAdHidden();

    void onRewardedInterstitialAdHidden(Bundle extraInfo);

    void onRewardedInterstitialAdVideoStarted();

    void onRewardedInterstitialAdVideoCompleted();

    void onUserRewarded(MaxReward reward);

    void onUserRewarded(MaxReward reward, Bundle extraInfo);
}
