/*
 * Holds the ad-display settings for one named ad group: a group name that starts empty and eight
 * integer settings that start at zero. Loaded entries are compared with matches, which looks only
 * at the group name, so two entries with the same group but different numbers still count as the
 * same entry. Clone gives a separate copy that can be changed without touching the original.
 */
package pellevan.saykit.core;

public final class AdGroupSettings {
    /**
     * All eight int settings start at 0 until a setter changes them, and no setter checks the
     * range, so negative values are kept as given.
     */
    private int force_impression_every;
    /**
     * Starts empty rather than null, so matches works on a fresh instance; passing null to
     * setGroup makes a later matches call throw NullPointerException.
     */
    private String group = "";
    private int show_popup;
    private int skip_after_first_app_start;
    private int skip_after_interstitial;
    private int skip_after_rewarded;
    private int skip_after_start;
    private int skip_period_duration;
    private int skip_period_limit;

    /**
     * A field-by-field copy. It is fully separate because every field is either a primitive or an
     * immutable String. A field added to the class must also be copied here, or clones will
     * silently reset it to its default.
     */
    public final AdGroupSettings Clone() {
        AdGroupSettings adGroupSettings = new AdGroupSettings();
        adGroupSettings.group = this.group;
        adGroupSettings.skip_after_start = this.skip_after_start;
        adGroupSettings.skip_after_first_app_start = this.skip_after_first_app_start;
        adGroupSettings.skip_after_interstitial = this.skip_after_interstitial;
        adGroupSettings.skip_after_rewarded = this.skip_after_rewarded;
        adGroupSettings.skip_period_duration = this.skip_period_duration;
        adGroupSettings.skip_period_limit = this.skip_period_limit;
        adGroupSettings.force_impression_every = this.force_impression_every;
        adGroupSettings.show_popup = this.show_popup;
        return adGroupSettings;
    }

    /**
     * Entries are keyed by group, so a loaded entry replaces the stored one of the same group.
     */
    public final boolean matches(AdGroupSettings other) {
        // Throws NullPointerException if other is null.
        return this.group.equals(other.group);
    }

    public final String getGroup() {
        return this.group;
    }

    public final void setGroup(String group) {
        this.group = group;
    }

    public final int getSkip_after_start() {
        return this.skip_after_start;
    }

    public final void setSkip_after_start(int skip_after_start) {
        this.skip_after_start = skip_after_start;
    }

    public final int getSkip_after_first_app_start() {
        return this.skip_after_first_app_start;
    }

    public final void setSkip_after_first_app_start(int skip_after_first_app_start) {
        this.skip_after_first_app_start = skip_after_first_app_start;
    }

    public final int getSkip_after_interstitial() {
        return this.skip_after_interstitial;
    }

    public final void setSkip_after_interstitial(int skip_after_interstitial) {
        this.skip_after_interstitial = skip_after_interstitial;
    }

    public final int getSkip_after_rewarded() {
        return this.skip_after_rewarded;
    }

    public final void setSkip_after_rewarded(int skip_after_rewarded) {
        this.skip_after_rewarded = skip_after_rewarded;
    }

    public final int getSkip_period_duration() {
        return this.skip_period_duration;
    }

    public final void setSkip_period_duration(int skip_period_duration) {
        this.skip_period_duration = skip_period_duration;
    }

    public final int getSkip_period_limit() {
        return this.skip_period_limit;
    }

    public final void setSkip_period_limit(int skip_period_limit) {
        this.skip_period_limit = skip_period_limit;
    }

    public final int getForce_impression_every() {
        return this.force_impression_every;
    }

    public final void setForce_impression_every(int force_impression_every) {
        this.force_impression_every = force_impression_every;
    }

    public final int getShow_popup() {
        return this.show_popup;
    }

    public final void setShow_popup(int show_popup) {
        this.show_popup = show_popup;
    }
}
