/*
 * Completes the interstitial bid started by ApsAdManager. On either outcome it builds and loads
 * the interstitial through InterstitialAdController, attaching the bid error or the response
 * first. It then reports the outcome as a simple analytics event.
 */
package pellevan.saykit.core;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.applovin.sdk.AppLovinSdk;

final class ApsInterstitialCallback implements DTBAdCallback {

    final ApsAdManager manager;

    final AppLovinSdk sdk;

    ApsInterstitialCallback(ApsAdManager apsAdManager, AppLovinSdk appLovinSdk) {
        this.manager = apsAdManager;
        this.sdk = appLovinSdk;
    }

    @Override // com.amazon.device.ads.DTBAdCallback
    public final void onFailure(AdError adError) {
        String message;
        InterstitialAdController loader = InterstitialAdController.instance;
        // Reads the manager's ad unit id when the callback fires, not when the request was sent. A
        // newer loadInterstitialAd call made in between changes which unit is built.
        loader.createAd(this.manager.interstitialAdUnitId, this.sdk);
        // Attached before loadAd, so the load runs with the bid outcome already set.
        loader.setAmazonError(adError);
        loader.loadAd();
        // A null error message is sent as an empty string.
        if (adError.getMessage() != null) {
            message = adError.getMessage();
        } else {
            message = "";
        }
        ServiceLocator.getEventReporter().getValue().sendSimpleEvent("aps_interstitial_error", message);
    }

    @Override // com.amazon.device.ads.DTBAdCallback
    public final void onSuccess(DTBAdResponse adResponse) {
        String impressionUrl;
        InterstitialAdController loader = InterstitialAdController.instance;
        loader.createAd(this.manager.interstitialAdUnitId, this.sdk);
        loader.setAmazonResponse(adResponse);
        loader.loadAd();
        if (adResponse.getImpressionUrl() != null) {
            impressionUrl = adResponse.getImpressionUrl();
        } else {
            impressionUrl = "";
        }
        ServiceLocator.getEventReporter().getValue().sendSimpleEvent("aps_interstitial_loaded", impressionUrl);
    }
}
