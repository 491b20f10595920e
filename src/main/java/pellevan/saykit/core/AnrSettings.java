/*
 * Keeps four settings values, three integers and one string, and can produce an independent copy
 * of them through Clone.
 */
package pellevan.saykit.core;

public final class AnrSettings {
    private int anr_service_enabled;
    private int anr_service_timeout;
    private int anr_service_type;
    /**
     * Starts empty rather than null; the integers start at 0.
     */
    private String ping_events = "";

    /**
     * A plain method, not Object.clone. It copies all four fields into a new instance, so setters
     * on the copy leave this one untouched; a new field must be added here too, or copies fall
     * back to its default.
     */
    public final AnrSettings Clone() {
        AnrSettings settings = new AnrSettings();
        settings.ping_events = this.ping_events;
        settings.anr_service_enabled = this.anr_service_enabled;
        settings.anr_service_timeout = this.anr_service_timeout;
        settings.anr_service_type = this.anr_service_type;
        return settings;
    }

    public final int getAnr_service_enabled() {
        return this.anr_service_enabled;
    }

    public final int getAnr_service_timeout() {
        return this.anr_service_timeout;
    }

    public final int getAnr_service_type() {
        return this.anr_service_type;
    }

    public final String getPing_events() {
        return this.ping_events;
    }

    public final void setAnr_service_enabled(int anr_service_enabled) {
        this.anr_service_enabled = anr_service_enabled;
    }

    public final void setAnr_service_timeout(int anr_service_timeout) {
        this.anr_service_timeout = anr_service_timeout;
    }

    public final void setAnr_service_type(int anr_service_type) {
        this.anr_service_type = anr_service_type;
    }

    public final void setPing_events(String ping_events) {
        this.ping_events = ping_events;
    }
}
