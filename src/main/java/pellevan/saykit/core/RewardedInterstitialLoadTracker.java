/*
 * Wraps a rewarded interstitial adapter listener so that each successful load is timed and logged
 * before it is passed on. The two load-success callbacks call AdLoadReporter.reportAdLoad with the
 * start time taken when the tracker was built, the network key and "RewardedInterstitialAdLoaded",
 * then forward. All other callbacks, including the reward, video and load-failure ones, go
 * straight to the wrapped listener. The constructor stores one listener in both delegate and
 * listener.
 */
package pellevan.saykit.core;

import android.os.Bundle;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedInterstitialAdapterListener;

public final class RewardedInterstitialLoadTracker implements MaxRewardedInterstitialAdapterListener {
    private final MaxRewardedInterstitialAdapterListener delegate;
    final MaxRewardedInterstitialAdapterListener listener;
    /**
     * Clock reading captured by AdLoadReporter.createRewardedInterstitialTracker; the elapsed load
     * time is measured from this value.
     */
    final long startedAt;
    /**
     * Only its key is used, as the network name in the logged event.
     */
    final AdNetwork timer;
    final AdLoadReporter tracker;

    @Override
    public final void onRewardedInterstitialAdClicked() {
        this.delegate.onRewardedInterstitialAdClicked();
    }

    @Override
    public final void onRewardedInterstitialAdDisplayFailed(MaxAdapterError maxAdapterError) {
        this.delegate.onRewardedInterstitialAdDisplayFailed(maxAdapterError);
    }

    @Override
    public final void onRewardedInterstitialAdDisplayed() {
        this.delegate.onRewardedInterstitialAdDisplayed();
    }

    @Override
    public final void onRewardedInterstitialAdHidden() {
        this.delegate.onRewardedInterstitialAdHidden();
    }

    @Override
    public final void onRewardedInterstitialAdLoaded() {
        // Logging comes before forwarding, so the timing event is sent even if the wrapped
        // listener then throws. If the load callback fires twice, two events are logged, each
        // measured from the same start.
        AdLoadReporter.reportAdLoad(this.tracker, this.startedAt, this.timer.getKey(), "RewardedInterstitialAdLoaded");
        this.listener.onRewardedInterstitialAdLoaded();
    }

    @Override
    public final void onUserRewarded(MaxReward maxReward) {
        this.delegate.onUserRewarded(maxReward);
    }

    @Override
    public final void onRewardedInterstitialAdClicked(Bundle bundle) {
        this.delegate.onRewardedInterstitialAdClicked(bundle);
    }

    @Override
    public final void onRewardedInterstitialAdDisplayFailed(MaxAdapterError maxAdapterError, Bundle bundle) {
        this.delegate.onRewardedInterstitialAdDisplayFailed(maxAdapterError, bundle);
    }

    @Override
    public final void onRewardedInterstitialAdDisplayed(Bundle bundle) {
        this.delegate.onRewardedInterstitialAdDisplayed(bundle);
    }

    @Override
    public final void onRewardedInterstitialAdHidden(Bundle bundle) {
        this.delegate.onRewardedInterstitialAdHidden(bundle);
    }

    @Override
    public final void onUserRewarded(MaxReward maxReward, Bundle bundle) {
        this.delegate.onUserRewarded(maxReward, bundle);
    }

    @Override
    public final void onRewardedInterstitialAdLoaded(Bundle bundle) {
        // The Bundle variant times the load the same way and forwards the Bundle unchanged.
        AdLoadReporter.reportAdLoad(this.tracker, this.startedAt, this.timer.getKey(), "RewardedInterstitialAdLoaded");
        this.listener.onRewardedInterstitialAdLoaded(bundle);
    }

    @Override
    public final void onRewardedInterstitialAdLoadFailed(MaxAdapterError maxAdapterError) {
        // Load failures are forwarded without logging, so no sk_adapter_load event records a
        // failed attempt.
        this.delegate.onRewardedInterstitialAdLoadFailed(maxAdapterError);
    }

    @Override
    public final void onRewardedInterstitialAdVideoCompleted() {
        this.delegate.onRewardedInterstitialAdVideoCompleted();
    }

    @Override
    public final void onRewardedInterstitialAdVideoStarted() {
        this.delegate.onRewardedInterstitialAdVideoStarted();
    }

    RewardedInterstitialLoadTracker(MaxRewardedInterstitialAdapterListener maxRewardedInterstitialAdapterListener, AdLoadReporter adLoadReporter, long startedAt, AdNetwork adNetwork) {
        this.listener = maxRewardedInterstitialAdapterListener;
        this.tracker = adLoadReporter;
        this.startedAt = startedAt;
        this.timer = adNetwork;
        this.delegate = maxRewardedInterstitialAdapterListener;
    }
}
