/*
 * Holds the current SayKit language and reports language events through the wrapped
 * ReporterProvider. The language starts from SayKitUtils.getLanguage, or English when that is
 * null. overrideLanguage also stores the choice in PremiumManager, while setLanguage changes only
 * the in-memory value.
 */
package pellevan.saykit.core;

import java.util.Locale;

import pellevan.saykit.SayKitLanguage;

public final class LanguageManager implements LanguageController, LanguageHolder, ReporterProvider {

    private final ReporterProvider delegate;

    private SayKitLanguage language;

    LanguageManager(ReporterProvider reporterProvider) {
        this.delegate = reporterProvider;
        SayKitLanguage savedLanguage = SayKitUtils.getLanguage();
        if (savedLanguage == null) {
            savedLanguage = SayKitLanguage.English;
        }
        this.language = savedLanguage;
    }

    public final SayKitLanguage getLanguage() {
        return this.language;
    }

    public final String getLanguageCode() {
        return this.language.getCode();
    }

    /**
     * The field always changes. The stored override is written and override_language is sent only
     * when the new value differs from it, so repeating the same language logs once.
     */
    public final void overrideLanguage(SayKitLanguage sayKitLanguage) {
        this.language = sayKitLanguage;
        PremiumManager preferences = PremiumManager.INSTANCE;
        if (preferences.getOverriddenSystemLanguage() != sayKitLanguage) {
            preferences.setOverriddenSystemLanguage(sayKitLanguage);
            EventTrackerUtils.logEvent(this.delegate.getAnalyticsTracker(), "override_language", false, false, null, null, sayKitLanguage.getUnityCode(), 0, 0, null, null, 4062);
        }
    }

    /**
     * Sends the device locale's language, or English when SayKitLanguage does not recognise it,
     * plus the stored override code or null when none is set. The in-memory language is not
     * reported.
     */
    public final void sendLanguageEvent() {
        EventReporter analyticsTracker = this.delegate.getAnalyticsTracker();
        SayKitLanguage deviceLanguage = SayKitLanguage.Companion.create(Locale.getDefault().getLanguage());
        String code = (deviceLanguage == null ? SayKitLanguage.English : deviceLanguage).getCode();
        SayKitLanguage storedLanguage = PremiumManager.INSTANCE.getOverriddenSystemLanguage();
        EventTrackerUtils.logEvent(analyticsTracker, "language", false, false, null, null, 0, 0, 0, code, storedLanguage != null ? storedLanguage.getCode() : null, 2558);
    }

    public final void setLanguage(SayKitLanguage sayKitLanguage) {
        this.language = sayKitLanguage;
    }

    @Override // pellevan.saykit.core.ReporterProvider
    public final EventReporter getAnalyticsTracker() {
        return this.delegate.getAnalyticsTracker();
    }

    @Override // pellevan.saykit.core.ReporterProvider
    public final SayKitUtils getPlayingTimeStore() {
        return this.delegate.getPlayingTimeStore();
    }
}
