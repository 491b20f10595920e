/*
 * Wraps an interstitial adapter listener so that a successful load is timed and reported before it
 * is passed on. Both load-success callbacks, with and without a Bundle, call
 * AdLoadReporter.reportAdLoad with the start time captured when the tracker was made, then forward
 * to the wrapped listener. Every other callback, including load failure, is forwarded unchanged
 * and not timed. The constructor stores the same listener in both listener and delegate.
 */
package pellevan.saykit.core;

import android.os.Bundle;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;

public final class InterstitialLoadTracker implements MaxInterstitialAdapterListener {
    private final MaxInterstitialAdapterListener delegate;
    final MaxInterstitialAdapterListener listener;
    /**
     * The time read when AdLoadReporter created this tracker; the reported load time is measured
     * from here.
     */
    final long startedAt;
    /**
     * Only its key is used, as the network name logged with each load event.
     */
    final AdNetwork timer;
    final AdLoadReporter tracker;

    @Override
    public final void onInterstitialAdClicked() {
        this.delegate.onInterstitialAdClicked();
    }

    @Override
    public final void onInterstitialAdDisplayFailed(MaxAdapterError maxAdapterError) {
        this.delegate.onInterstitialAdDisplayFailed(maxAdapterError);
    }

    @Override
    public final void onInterstitialAdDisplayed() {
        this.delegate.onInterstitialAdDisplayed();
    }

    @Override
    public final void onInterstitialAdHidden() {
        this.delegate.onInterstitialAdHidden();
    }

    @Override
    public final void onInterstitialAdLoaded() {
        // Reporting comes before forwarding, so the event is logged even if the wrapped listener
        // then throws. A second load callback logs again, measured from the same start.
        AdLoadReporter.reportAdLoad(this.tracker, this.startedAt, this.timer.getKey(), "InterstitialAdLoaded");
        this.listener.onInterstitialAdLoaded();
    }

    @Override
    public final void onInterstitialAdClicked(Bundle bundle) {
        this.delegate.onInterstitialAdClicked(bundle);
    }

    @Override
    public final void onInterstitialAdDisplayFailed(MaxAdapterError maxAdapterError, Bundle bundle) {
        this.delegate.onInterstitialAdDisplayFailed(maxAdapterError, bundle);
    }

    @Override
    public final void onInterstitialAdDisplayed(Bundle bundle) {
        this.delegate.onInterstitialAdDisplayed(bundle);
    }

    @Override
    public final void onInterstitialAdHidden(Bundle bundle) {
        this.delegate.onInterstitialAdHidden(bundle);
    }

    @Override
    public final void onInterstitialAdLoaded(Bundle bundle) {
        AdLoadReporter.reportAdLoad(this.tracker, this.startedAt, this.timer.getKey(), "InterstitialAdLoaded");
        this.listener.onInterstitialAdLoaded(bundle);
    }

    @Override
    public final void onInterstitialAdLoadFailed(MaxAdapterError maxAdapterError) {
        // Failures are not reported, so only successful loads produce sk_adapter_load events.
        this.delegate.onInterstitialAdLoadFailed(maxAdapterError);
    }

    InterstitialLoadTracker(MaxInterstitialAdapterListener maxInterstitialAdapterListener, AdLoadReporter adLoadReporter, long startedAt, AdNetwork adNetwork) {
        this.listener = maxInterstitialAdapterListener;
        this.tracker = adLoadReporter;
        this.startedAt = startedAt;
        this.timer = adNetwork;
        this.delegate = maxInterstitialAdapterListener;
    }
}
