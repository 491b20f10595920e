/*
 * Owns the single bottom banner, made of a MaxAdView and a coloured background view. Both are
 * added to the current activity's content root and stay hidden until the ad has loaded and the
 * banner is meant to be shown. loadBanner, pause, resume and destroy post their work to the main
 * thread. updateVisibility combines the adLoaded flag, set by the load callback, with the shown
 * flag, set by resume and cleared by pause and destroy. The tracker listens to its own ad view and
 * forwards display, click and load events to AppLovinManager. Amazon bid results ride along on the
 * view as local extra parameters.
 */
package pellevan.saykit.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdResponse;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;


public final class ApsBannerTracker implements MaxAdViewAdListener {
    /**
     * Becomes true in onAdLoaded and goes back to false only in destroyNow; pause keeps it, so a
     * resumed banner reappears at once.
     */
    private boolean adLoaded = false;
    private boolean shown = false;
    private MaxAdView adView = null;
    /**
     * Sits under the ad view as a coloured strip; its height comes from Bootstrap, not from the ad
     * format.
     */
    private View backgroundView = null;

    public static final ApsBannerTracker instance = new ApsBannerTracker();

    public final void loadBanner(String adUnitId, AppLovinSdk appLovinSdk) {
        // A null or empty unit id creates nothing, so later pause, resume and destroy calls find
        // no view and only update the flags.
        if (adUnitId == null || adUnitId.isEmpty()) {
            return;
        }
        MainThreadDispatch.runOnMain(() -> {
            createBanner(adUnitId, appLovinSdk);
        });
    }

    public final void pause() {
        MainThreadDispatch.runOnMain(() -> {
            pauseNow();
        });
    }

    private void pauseNow() {
        shown = false;
        updateVisibility();
        MaxAdView adView = this.adView;
        if (adView != null) {
            adView.stopAutoRefresh();
        }
    }

    /**
     * Each call builds a new view pair and overwrites both fields, so pause, resume and destroy
     * act only on the most recent pair.
     */
    private void createBanner(String adUnitId, AppLovinSdk appLovinSdk) {
        Activity activity = ActivityBinder.getCurrentActivity();
        // With no live, unfinished activity there is nowhere to attach the banner.
        if (activity == null) {
            return;
        }
        ViewGroup activityRoot = activity.findViewById(android.R.id.content);

        MaxAdFormat maxAdFormat = AppLovinManager.getBannerAdFormat();
        MaxAdView adView = new MaxAdView(adUnitId, maxAdFormat, appLovinSdk, activity);
        this.adView = adView;
        adView.setListener(ApsBannerTracker.instance);
        int height = AppLovinManager.getAdaptiveBannerHeight(maxAdFormat);
        // Converts dp to pixels as dp times dpi divided by 160 in integer arithmetic; for example,
        // 50 dp at 480 dpi gives 150 px.
        int adaptiveHeightPx = height * ServiceLocator.getSystemInfo().getValue().calculateScreen().getDpi() / 160;
        adView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, adaptiveHeightPx, Gravity.BOTTOM)
        );
        adView.setExtraParameter("adaptive_banner", "true");
        // Starts hidden; only updateVisibility can reveal it.
        adView.setVisibility(View.GONE);

        backgroundView = new View(activity);
        int bannerBgColor = Color.WHITE;
        // A null setting or a malformed colour string falls into the catch, and white is kept.
        try {
            bannerBgColor = Color.parseColor(SayKitInitializer.getRemoteConfig().getAds_settings().getBanner_bg_color());
        } catch (Throwable e) { }
        backgroundView.setBackgroundColor(bannerBgColor);
        int bannerSize = Bootstrap.INSTANCE.getBackgroundBannerSize();
        backgroundView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, bannerSize, Gravity.BOTTOM)
        );
        backgroundView.setVisibility(View.GONE);
        activityRoot.addView(backgroundView);
        // Added after the background, so in the content root it draws on top of the strip.
        activityRoot.addView(adView);
    }

    public final void destroy() {
        MainThreadDispatch.runOnMain(() -> {
            destroyNow();
        });
    }

    private void destroyNow() {
        adLoaded = false;
        shown = false;
        updateVisibility();
        MaxAdView adView = this.adView;
        if (adView != null) {
            // The fields keep their references after destroy, so setAmazonError or resume would
            // still reach this destroyed view.
            adView.destroy();
        }
    }

    public final void setAmazonError(AdError adError) {
        MaxAdView adView = this.adView;
        if (adView != null) {
            adView.setLocalExtraParameter("amazon_ad_error", adError);
        }
    }

    public final void setAmazonResponse(DTBAdResponse dtbAdResponse) {
        MaxAdView adView = this.adView;
        if (adView != null) {
            adView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
        }
    }

    public final void resume() {
        MainThreadDispatch.runOnMain(() -> {
            resumeNow();
        });
    }

    /**
     * Resume reloads and starts auto refresh, but the banner shows only once onAdLoaded has also
     * set adLoaded.
     */
    private void resumeNow() {
        shown = true;
        MaxAdView adView = this.adView;
        if (adView != null) {
            adView.loadAd();
            adView.startAutoRefresh();
        }
        updateVisibility();
    }

    private void updateVisibility() {
        int visibility = View.GONE;
        // Both flags are required; for example, a loaded ad that is paused, or a resumed ad still
        // loading, stays GONE.
        if (adLoaded && shown) {
            visibility = View.VISIBLE;
        }
        View backgroundView = this.backgroundView;
        if (backgroundView != null) {
            backgroundView.setVisibility(visibility);
        }
        MaxAdView adView = this.adView;
        if (adView != null) {
            adView.setVisibility(visibility);
        }
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) { }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) { }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        AppLovinManager.onBannerShown(maxAd);
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) { }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        AppLovinManager.onBannerClicked(maxAd);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) { }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // Sets the flag and then posts the visibility change, because Android views must be
        // changed on the main thread.
        adLoaded = true;
        AppLovinManager.onBannerLoaded(maxAd);
        MainThreadDispatch.runOnMain(() -> {
            updateVisibility();
        });
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) { }
}
