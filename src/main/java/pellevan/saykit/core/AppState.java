/*
 * Holds mutable app-wide state as plain fields with getters and setters. The fields are two
 * per-group maps of integers keyed by group name, a language override, an id string, and three
 * flags. No method copies or checks its arguments.
 */
package pellevan.saykit.core;

import java.util.Map;

import kotlin.collections.MapsKt;

import pellevan.saykit.SayKitLanguage;

public final class AppState {
    /**
     * Both maps start as Kotlin's read-only emptyMap, so callers must swap in a new map through
     * the setter instead of calling put on the current one.
     */
    private Map<String, Integer> adsGroupPeriodEnds = MapsKt.emptyMap();
    private Map<String, Integer> adsGroupPeriodImpressions = MapsKt.emptyMap();
    private boolean consetWasGranted;
    private String idfv = "";
    private boolean isPremium;
    /**
     * Starts null until setOverriddenSystemLanguage is called.
     */
    private SayKitLanguage overriddenSystemLanguage;
    private boolean rateAppPopupWasShowed;

    public final Map<String, Integer> getAdsGroupPeriodEnds() {
        // Returns the stored map itself, not a copy.
        return this.adsGroupPeriodEnds;
    }

    public final void setAdsGroupPeriodEnds(Map<String, Integer> adsGroupPeriodEnds) {
        // Keeps the caller's map reference, so later changes the caller makes to that map also
        // show up here.
        this.adsGroupPeriodEnds = adsGroupPeriodEnds;
    }

    public final Map<String, Integer> getAdsGroupPeriodImpressions() {
        return this.adsGroupPeriodImpressions;
    }

    public final void setAdsGroupPeriodImpressions(Map<String, Integer> adsGroupPeriodImpressions) {
        this.adsGroupPeriodImpressions = adsGroupPeriodImpressions;
    }

    public final SayKitLanguage getOverriddenSystemLanguage() {
        return this.overriddenSystemLanguage;
    }

    public final void setOverriddenSystemLanguage(SayKitLanguage overriddenSystemLanguage) {
        this.overriddenSystemLanguage = overriddenSystemLanguage;
    }

    public final String getIdfv() {
        return this.idfv;
    }

    public final void setIdfv(String idfv) {
        this.idfv = idfv;
    }

    public final boolean getRateAppPopupWasShowed() {
        return this.rateAppPopupWasShowed;
    }

    public final void setRateAppPopupWasShowed(boolean rateAppPopupWasShowed) {
        this.rateAppPopupWasShowed = rateAppPopupWasShowed;
    }

    public final boolean getConsetWasGranted() {
        return this.consetWasGranted;
    }

    public final void setConsetWasGranted(boolean consetWasGranted) {
        this.consetWasGranted = consetWasGranted;
    }

    public final boolean isPremium() {
        return this.isPremium;
    }

    public final void setPremium(boolean isPremium) {
        this.isPremium = isPremium;
    }
}
