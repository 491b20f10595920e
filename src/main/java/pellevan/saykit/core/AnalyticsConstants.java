/*
 * Holds the fixed analytics event names and event-name prefixes, and creates Placeholder objects.
 */
package pellevan.saykit.core;

public abstract class AnalyticsConstants {
    private static final String[] eventNames = {"app_start", "bonus_level_completed", "bonus_level_failed", "bonus_level_started", "crash_report", "iap_android", "interstitial_imp", "level_completed", "level_failed", "level_started", "rewarded_imp", "unity_engine"};
    private static final String[] eventPrefixes = {"imp_", "ltv_"};

    /**
     * Returns the shared static array itself, so any write into it changes the result for every
     * later caller.
     */
    public static final String[] getEventNames() {
        return eventNames;
    }

    public static final String[] getEventPrefixes() {
        return eventPrefixes;
    }

    /**
     * Builds a new instance on each call.
     */
    public static final Placeholder newPlaceholder() {
        return new Placeholder();
    }
}
