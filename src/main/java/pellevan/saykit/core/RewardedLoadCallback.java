/*
 * Completes the rewarded bid sent by ApsAdManager.loadRewardedAd. On success or failure it builds
 * the rewarded ad through RewardedAdController with the response or error attached, loads it, then
 * sends an aps_rewarded event.
 */
package pellevan.saykit.core;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.applovin.sdk.AppLovinSdk;

final class RewardedLoadCallback implements DTBAdCallback {

    final ApsAdManager manager;

    final AppLovinSdk sdk;

    RewardedLoadCallback(ApsAdManager apsAdManager, AppLovinSdk appLovinSdk) {
        this.manager = apsAdManager;
        this.sdk = appLovinSdk;
    }

    @Override // com.amazon.device.ads.DTBAdCallback
    public final void onFailure(AdError adError) {
        String message;
        RewardedAdController loader = RewardedAdController.instance;
        // rewardedAdUnitId is read now, so it reflects the latest loadRewardedAd call rather than
        // the one that sent this bid.
        loader.createAd(this.manager.rewardedAdUnitId, this.sdk);
        // Attached before loadAd, so the load runs with the bid outcome already set.
        loader.setAmazonError(adError);
        loader.loadAd();
        if (adError.getMessage() != null) {
            message = adError.getMessage();
        } else {
            message = "";
        }
        ServiceLocator.getEventReporter().getValue().sendSimpleEvent("aps_rewarded_error", message);
    }

    @Override // com.amazon.device.ads.DTBAdCallback
    public final void onSuccess(DTBAdResponse adResponse) {
        String impressionUrl;
        RewardedAdController loader = RewardedAdController.instance;
        loader.createAd(this.manager.rewardedAdUnitId, this.sdk);
        loader.setAmazonResponse(adResponse);
        loader.loadAd();
        // A missing impression URL is reported as an empty string.
        if (adResponse.getImpressionUrl() != null) {
            impressionUrl = adResponse.getImpressionUrl();
        } else {
            impressionUrl = "";
        }
        ServiceLocator.getEventReporter().getValue().sendSimpleEvent("aps_rewarded_loaded", impressionUrl);
    }
}
