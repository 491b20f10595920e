/*
 * Measures how long ad-network adapters take to load ads. Each create method reads the current
 * time and wraps the caller's listener in a tracker. When that tracker hears of a successful load,
 * it calls reportAdLoad. reportAdLoad converts the time since the start into milliseconds and logs
 * an sk_adapter_load event with the network key and event name. The three interface accessors pass
 * straight through to the wrapped context.
 */
package pellevan.saykit.core;

import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedInterstitialAdapterListener;

import kotlin.time.Duration;

import pellevan.shared.common.TimeDiffer;
import pellevan.shared.platform.CurrentDuration;

public final class AdLoadReporter implements AdContext {
    private final AdContext context;

    public static final void reportAdLoad(AdLoadReporter adLoadReporter, long startedAt, String networkKey, String eventName) {
        // The elapsed Duration is cut to whole milliseconds and then cast to int, which keeps only
        // the low 32 bits. A span longer than Integer.MAX_VALUE milliseconds, about 24.8 days,
        // therefore does not come out as its true value.
        int elapsedMillis = (int) DurationInterop.inWholeMilliseconds(adLoadReporter.context.getTimeDiffer().getDiff_wmV0flA(startedAt));
        EventTrackerUtils.logEvent(adLoadReporter.context.getAnalyticsTracker(), "sk_adapter_load", false, false, null, null, elapsedMillis, 0, 0, networkKey, eventName, 2526);
    }

    @Override
    public EventReporter getAnalyticsTracker() {
        return this.context.getAnalyticsTracker();
    }

    @Override
    public CurrentDuration getCurrentDuration() {
        return this.context.getCurrentDuration();
    }

    @Override
    public TimeDiffer getTimeDiffer() {
        return this.context.getTimeDiffer();
    }

    public final InterstitialLoadTracker createInterstitialTracker(AdNetwork adNetwork, MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        // The start time is taken here, when the tracker is built. The reported time therefore
        // covers everything from this call to the load callback.
        long startedAt = this.context.getCurrentDuration().getValue_UwyO8pc();
        return new InterstitialLoadTracker(maxInterstitialAdapterListener, this, startedAt, adNetwork);
    }

    public final RewardedLoadTracker createRewardedTracker(AdNetwork adNetwork, MaxRewardedAdapterListener maxRewardedAdapterListener) {
        long startedAt = this.context.getCurrentDuration().getValue_UwyO8pc();
        return new RewardedLoadTracker(maxRewardedAdapterListener, this, startedAt, adNetwork);
    }

    public final RewardedInterstitialLoadTracker createRewardedInterstitialTracker(AdNetwork adNetwork, MaxRewardedInterstitialAdapterListener maxRewardedInterstitialAdapterListener) {
        long startedAt = this.context.getCurrentDuration().getValue_UwyO8pc();
        return new RewardedInterstitialLoadTracker(maxRewardedInterstitialAdapterListener, this, startedAt, adNetwork);
    }

    AdLoadReporter(AdContext adContext) {
        this.context = adContext;
    }
}
