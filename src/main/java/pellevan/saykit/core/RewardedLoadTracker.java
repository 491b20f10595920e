/*
 * Wraps a rewarded adapter listener so that each successful load is timed and logged before it is
 * passed on. Both load-success callbacks call AdLoadReporter.reportAdLoad with the start time from
 * construction, the network key and "RewardedAdLoaded", then forward. Reward, video, display,
 * click and load-failure callbacks go straight to the wrapped listener. The constructor stores one
 * listener in both delegate and listener.
 */
package pellevan.saykit.core;

import android.os.Bundle;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

public final class RewardedLoadTracker implements MaxRewardedAdapterListener {
    private final MaxRewardedAdapterListener delegate;
    final MaxRewardedAdapterListener listener;
    /**
     * Clock reading captured by AdLoadReporter.createRewardedTracker; the elapsed load time is
     * measured from this value.
     */
    final long startedAt;
    /**
     * Only its key is used, as the network name in the event.
     */
    final AdNetwork timer;
    final AdLoadReporter tracker;

    @Override
    public final void onRewardedAdClicked() {
        this.delegate.onRewardedAdClicked();
    }

    @Override
    public final void onRewardedAdDisplayFailed(MaxAdapterError maxAdapterError) {
        this.delegate.onRewardedAdDisplayFailed(maxAdapterError);
    }

    @Override
    public final void onRewardedAdDisplayed() {
        this.delegate.onRewardedAdDisplayed();
    }

    @Override
    public final void onRewardedAdHidden() {
        this.delegate.onRewardedAdHidden();
    }

    @Override
    public final void onRewardedAdLoaded() {
        // Logging comes before forwarding, so the event is sent even if the wrapped listener
        // throws. A repeated load callback logs again, measured from the same start.
        AdLoadReporter.reportAdLoad(this.tracker, this.startedAt, this.timer.getKey(), "RewardedAdLoaded");
        this.listener.onRewardedAdLoaded();
    }

    @Override
    public final void onUserRewarded(MaxReward maxReward) {
        this.delegate.onUserRewarded(maxReward);
    }

    @Override
    public final void onRewardedAdClicked(Bundle bundle) {
        this.delegate.onRewardedAdClicked(bundle);
    }

    @Override
    public final void onRewardedAdDisplayFailed(MaxAdapterError maxAdapterError, Bundle bundle) {
        this.delegate.onRewardedAdDisplayFailed(maxAdapterError, bundle);
    }

    @Override
    public final void onRewardedAdDisplayed(Bundle bundle) {
        this.delegate.onRewardedAdDisplayed(bundle);
    }

    @Override
    public final void onRewardedAdHidden(Bundle bundle) {
        this.delegate.onRewardedAdHidden(bundle);
    }

    @Override
    public final void onUserRewarded(MaxReward maxReward, Bundle bundle) {
        this.delegate.onUserRewarded(maxReward, bundle);
    }

    @Override
    public final void onRewardedAdLoaded(Bundle bundle) {
        AdLoadReporter.reportAdLoad(this.tracker, this.startedAt, this.timer.getKey(), "RewardedAdLoaded");
        this.listener.onRewardedAdLoaded(bundle);
    }

    @Override
    public final void onRewardedAdLoadFailed(MaxAdapterError maxAdapterError) {
        // Load failures are forwarded without logging, so only successful loads are timed.
        this.delegate.onRewardedAdLoadFailed(maxAdapterError);
    }

    @Override
    public final void onRewardedAdVideoCompleted() {
        this.delegate.onRewardedAdVideoCompleted();
    }

    @Override
    public final void onRewardedAdVideoStarted() {
        this.delegate.onRewardedAdVideoStarted();
    }

    RewardedLoadTracker(MaxRewardedAdapterListener maxRewardedAdapterListener, AdLoadReporter adLoadReporter, long startedAt, AdNetwork adNetwork) {
        this.listener = maxRewardedAdapterListener;
        this.tracker = adLoadReporter;
        this.startedAt = startedAt;
        this.timer = adNetwork;
        this.delegate = maxRewardedAdapterListener;
    }
}
