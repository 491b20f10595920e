/*
 * Chooses between Amazon-backed loading through ApsAdManager and the plain AppLovin controllers
 * for banner, interstitial and rewarded ads. init stores the keys but sets initialized only for a
 * non-blank appKey. After that, each load method takes the Amazon path when initialized and its
 * own key is non-blank, and otherwise falls back to the controller. Banners take two steps:
 * loadBanner prepares the Amazon request and creates the view, and the first resumeBanner sends
 * that request.
 */
package pellevan.saykit.core;

import com.applovin.sdk.AppLovinSdk;

public abstract class AdManager {

    private static boolean initialized = false;
    /**
     * Set by the first resumeBanner that takes the Amazon path and never cleared here, so the
     * Amazon banner request is sent at most once.
     */
    private static boolean loaded = false;

    private static String primaryKey = null;
    private static String secondaryKey = null;
    private static String interstitialKey = null;
    private static String rewardedKey = null;

    public static void init(
            String appKey,
            String primaryKey,
            String secondaryKey,
            String interstitialKey,
            String rewardedKey
    ) {
        // Keys are kept even for a blank appKey, but with initialized false the load methods
        // ignore them.
        AdManager.primaryKey = primaryKey;
        AdManager.secondaryKey = secondaryKey;
        AdManager.interstitialKey = interstitialKey;
        AdManager.rewardedKey = rewardedKey;

        if (!isBlank(appKey)) {
            ApsAdManager.instance.init(
                    appKey,
                    primaryKey,
                    secondaryKey,
                    interstitialKey,
                    rewardedKey
            );
            initialized = true;
        }
    }

    public static void loadBanner(String adUnitId, AppLovinSdk appLovinSdk) {
        if (initialized && !loaded) {
            if (!isBlank(primaryKey) && !isBlank(secondaryKey)) {
                ApsAdManager.instance.prepareRequest();
            }
        }

        // The banner view is created on both paths; only the Amazon request preparation is
        // conditional.
        ApsBannerTracker.instance.loadBanner(adUnitId, appLovinSdk);
    }

    public static void loadInterstitial(String adUnitId, AppLovinSdk appLovinSdk) {
        if (initialized && !isBlank(interstitialKey)) {
            ApsAdManager.instance.loadInterstitialAd(adUnitId, appLovinSdk);
        } else {
            InterstitialAdController instance = InterstitialAdController.instance;
            instance.createAd(adUnitId, appLovinSdk);
            instance.loadAd();
        }
    }

    public static void loadRewarded(String adUnitId, AppLovinSdk appLovinSdk) {
        if (initialized && !isBlank(rewardedKey)) {
            ApsAdManager.instance.loadRewardedAd(adUnitId, appLovinSdk);
        } else {
            RewardedAdController instance = RewardedAdController.instance;
            instance.createAd(adUnitId, appLovinSdk);
            instance.loadAd();
        }
    }

    public static void resumeBanner() {
        // With both banner keys set, the first call sends the Amazon request and the second call
        // goes to ApsBannerTracker.resume.
        if (initialized && !loaded && !isBlank(primaryKey) && !isBlank(secondaryKey)) {
            loaded = true;
            ApsAdManager.instance.loadRequest();
        } else {
            ApsBannerTracker.instance.resume();
        }
    }

    /**
     * A whitespace-only string such as "  " counts as blank.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
