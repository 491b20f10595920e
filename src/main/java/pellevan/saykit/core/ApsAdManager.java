/*
 * Runs header bidding through DTBAdRequest for banner, interstitial and rewarded slots, then hands
 * the ads to the AppLovin-side controllers. init must run first: it stores the four slot ids and
 * registers the bidding SDK with the application context. An interstitial or rewarded load stores
 * its ad unit id here, and the matching callback later reads that id to drive
 * InterstitialAdController or RewardedAdController. Banners take two steps: prepareRequest builds
 * a sized request and loadRequest sends it.
 */
package pellevan.saykit.core;


import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.MRAIDPolicy;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

public final class ApsAdManager {
    public static ApsAdManager instance = new ApsAdManager();

    private String bannerSlotId;

    private String leaderSlotId;

    private String interstitialSlotId;

    /**
     * Set by the first loadInterstitialAd and never cleared in this class, so at most one
     * interstitial bid request is sent.
     */
    private boolean interstitialRequested;

    /**
     * Package-private so RewardedLoadCallback can read it when the bid returns; it holds the id
     * from the latest loadRewardedAd call.
     */
    String rewardedAdUnitId;

    /**
     * Package-private so ApsInterstitialCallback can read it when the bid returns; it holds the id
     * from the latest loadInterstitialAd call.
     */
    String interstitialAdUnitId;

    private DTBAdRequest bannerRequest;

    private String rewardedSlotId;

    private boolean rewardedRequested;

    public final void init(String appKey, String bannerSlotId, String leaderSlotId, String interstitialSlotId, String rewardedSlotId) {
        this.bannerSlotId = bannerSlotId;
        this.leaderSlotId = leaderSlotId;
        this.interstitialSlotId = interstitialSlotId;
        this.rewardedSlotId = rewardedSlotId;
        // Uses the application from ServiceLocator, so the locator must be ready before init is
        // called.
        AdRegistration.getInstance(appKey, ServiceLocator.getApplication().getValue());
        AdRegistration.setAdNetworkInfo(new DTBAdNetworkInfo(DTBAdNetwork.MAX));
        AdRegistration.setMRAIDSupportedVersions(new String[]{"1.0", "2.0", "3.0"});
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);
    }

    // Only the first call sends an APS bid request; later calls go straight to the loader.
    public final void loadInterstitialAd(String adUnitId, AppLovinSdk appLovinSdk) {
        // Stored before branching, because the bid callback reads this field only when it fires.
        this.interstitialAdUnitId = adUnitId;
        if (!this.interstitialRequested) {
            this.interstitialRequested = true;
            DTBAdRequest request = new DTBAdRequest();
            request.setSizes(new DTBAdSize.DTBInterstitialAdSize(this.interstitialSlotId));
            request.loadAd(new ApsInterstitialCallback(this, appLovinSdk));
            return;
        }
        InterstitialAdController loader = InterstitialAdController.instance;
        loader.createAd(adUnitId, appLovinSdk);
        loader.loadAd();
    }

    // Only the first call sends an APS bid request; later calls go straight to the loader.
    public final void loadRewardedAd(String adUnitId, AppLovinSdk appLovinSdk) {
        this.rewardedAdUnitId = adUnitId;
        if (!this.rewardedRequested) {
            this.rewardedRequested = true;
            DTBAdRequest request = new DTBAdRequest();
            request.setSizes(new DTBAdSize.DTBVideo(320, 480, this.rewardedSlotId));
            request.loadAd(new RewardedLoadCallback(this, appLovinSdk));
            return;
        }
        RewardedAdController loader = RewardedAdController.instance;
        loader.createAd(adUnitId, appLovinSdk);
        loader.loadAd();
    }

    /**
     * Sends the request built by prepareRequest and reuses that object on every call. If
     * prepareRequest has not run, bannerRequest is null and nothing is sent.
     */
    public final void loadRequest() {
        DTBAdRequest request = this.bannerRequest;
        if (request != null) {
            request.loadAd(new ApsBannerCallback());
        }
    }

    /**
     * Picks the slot by banner format: MaxAdFormat.LEADER uses leaderSlotId and every other format
     * uses bannerSlotId. The size is the format's own width and height, and each call replaces
     * bannerRequest.
     */
    public final void prepareRequest() {
        String slotId;
        MaxAdFormat bannerAdFormat = AppLovinManager.getBannerAdFormat();
        if (bannerAdFormat == MaxAdFormat.LEADER) {
            slotId = this.leaderSlotId;
        } else {
            slotId = this.bannerSlotId;
        }
        AppLovinSdkUtils.Size size = bannerAdFormat.getSize();
        DTBAdSize adSize = new DTBAdSize(size.getWidth(), size.getHeight(), slotId);
        this.bannerRequest = new DTBAdRequest();
        DTBAdRequest request = this.bannerRequest;
        if (request != null) {
            request.setSizes(adSize);
        }
    }
}
