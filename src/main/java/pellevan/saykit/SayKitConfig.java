/*
 * Holds the init settings in plain fields, each with one getter and one setter. The setters store
 * their argument with no check, so a later call overwrites an earlier one, and a null passed in
 * comes back as null. The class never reads its own values; other code does, such as
 * ConsentManager through SayKitInitializer.getConfig().
 */
package pellevan.saykit;

/**
 * Settings the game passes to initIfNeeded. The engine builds it with the no-argument constructor
 * and fills it through the setters, so every member is mutable and starts at its "not set" value.
 */
public final class SayKitConfig {
    /**
     * The ids start as empty strings rather than null, so a getter returns a non-null value until
     * a setter is given null.
     */
    private String appKey = "";
    private String bannerAdUnitId = "";
    private String interstitialAdUnitId = "";
    private String rewardedAdUnitId = "";
    /**
     * This flag and the ones below start false when the game never sets them.
     */
    private boolean attributionConfigUpdate;
    /**
     * Negative means "not set": a value of 0 or more replaces the remote segment in analytics.
     */
    private int overrideAnalyticSegment = -1;
    private boolean disableAutoBanner;
    private boolean disableAutoBannerTimeouts;
    private boolean customNotificationRequest;
    /**
     * When this is true, ConsentManager.ensureConsent returns without showing SayKit's popup or
     * granting consent itself.
     */
    private boolean useCustomGdprConsentPopup;
    private boolean disableInterstitial;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getBannerAdUnitId() {
        return bannerAdUnitId;
    }

    public void setBannerAdUnitId(String bannerAdUnitId) {
        this.bannerAdUnitId = bannerAdUnitId;
    }

    public String getInterstitialAdUnitId() {
        return interstitialAdUnitId;
    }

    public void setInterstitialAdUnitId(String interstitialAdUnitId) {
        this.interstitialAdUnitId = interstitialAdUnitId;
    }

    public String getRewardedAdUnitId() {
        return rewardedAdUnitId;
    }

    public void setRewardedAdUnitId(String rewardedAdUnitId) {
        this.rewardedAdUnitId = rewardedAdUnitId;
    }

    public boolean getAttributionConfigUpdate() {
        return attributionConfigUpdate;
    }

    public void setAttributionConfigUpdate(boolean attributionConfigUpdate) {
        this.attributionConfigUpdate = attributionConfigUpdate;
    }

    public int getOverrideAnalyticSegment() {
        return overrideAnalyticSegment;
    }

    /**
     * Any int is accepted. Passing a negative value again puts the field back to "not set".
     */
    public void setOverrideAnalyticSegment(int overrideAnalyticSegment) {
        this.overrideAnalyticSegment = overrideAnalyticSegment;
    }

    public boolean getDisableAutoBanner() {
        return disableAutoBanner;
    }

    public void setDisableAutoBanner(boolean disableAutoBanner) {
        this.disableAutoBanner = disableAutoBanner;
    }

    public boolean getDisableAutoBannerTimeouts() {
        return disableAutoBannerTimeouts;
    }

    public void setDisableAutoBannerTimeouts(boolean disableAutoBannerTimeouts) {
        this.disableAutoBannerTimeouts = disableAutoBannerTimeouts;
    }

    public boolean getCustomNotificationRequest() {
        return customNotificationRequest;
    }

    public void setCustomNotificationRequest(boolean customNotificationRequest) {
        this.customNotificationRequest = customNotificationRequest;
    }

    /**
     * Kotlin reads this getter as the property useCustomGdprConsentPopup, as ConsentManager does,
     * so renaming it breaks that access.
     */
    public boolean getUseCustomGdprConsentPopup() {
        return useCustomGdprConsentPopup;
    }

    public void setUseCustomGdprConsentPopup(boolean useCustomGdprConsentPopup) {
        this.useCustomGdprConsentPopup = useCustomGdprConsentPopup;
    }

    public boolean getDisableInterstitial() {
        return disableInterstitial;
    }

    public void setDisableInterstitial(boolean disableInterstitial) {
        this.disableInterstitial = disableInterstitial;
    }
}
