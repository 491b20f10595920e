/*
 * Holds one set of remotely supplied settings as thirty-five mutable fields, thirty-two integers
 * and three strings, each with a plain getter and setter. Clone copies all of them into a new
 * instance. The class interprets nothing itself: flags, counts and timestamps are stored as ints
 * exactly as given, with no range checks, and strings as given, null included. Callers that need a
 * snapshot that later setter calls cannot change should take it with Clone.
 */
package pellevan.saykit.core;

public final class RemoteSettings {
    /**
     * These ints start at 0 in every new instance, including one made by Clone before its copies
     * are applied.
     */
    private int adjust_skad_enabled;
    private int ads_free_memory_check_enabled;
    private int ads_free_memory_count;
    private int debug;
    private int debug_mediation;
    private int device_power_manager_disabled;
    private int disable_cv_manager;
    private int disable_fb_purchase_manager;
    private int disable_firebase_ad_impression;
    private int disable_imp_manager;
    private int disable_max_cache;
    private int disable_new_interstitial_ads;
    private int disable_rc_v2;
    private int disable_settings_ping_events;
    private int facebook_skad_enabled;
    private int fb_purchase_ads_revenue_session;
    private int fb_purchase_iap_revenue;
    private int firebase_ad_impression_full_data;
    private int gdpr_applicable;
    private int request_config_timeout;
    private int segment;
    private int show_app_update_popup;
    private int timestamp;
    private int vip_expire_at;
    private int waterfall_check;
    /**
     * Strings start empty, not null, so a fresh instance can be read without null checks; a setter
     * can still store null.
     */
    private String country = "";
    private String ip = "";
    private String hash = "";
    /**
     * Unlike the fields above, these seven start non-zero. Status, new_consent_ui_disabled,
     * fps_tag_enabled, fb_purchase_ads_revenue and disable_say_catalogue_cache start at 1,
     * fps_tag_min_rate at 20 and fps_tag_min_spikes at 4. A new RemoteSettings reports these
     * values until a setter replaces them, so changing one of these literals changes what any
     * instance reads before it is filled.
     */
    private int status = 1;
    private int new_consent_ui_disabled = 1;
    private int fps_tag_min_rate = 20;
    private int fps_tag_min_spikes = 4;
    private int fps_tag_enabled = 1;
    private int fb_purchase_ads_revenue = 1;
    private int disable_say_catalogue_cache = 1;

    /**
     * An ordinary method, not Object.clone: the class does not implement Cloneable and nothing is
     * thrown. It builds a new instance, whose fields first take the declared defaults, then
     * overwrites all thirty-five of them from this one. Strings are shared by reference, which
     * cannot carry changes across because strings are immutable and setters only replace
     * references. The result is independent: setters on either instance leave the other untouched.
     */
    public final RemoteSettings Clone() {
        RemoteSettings settings = new RemoteSettings();
        // The assignments do not depend on each other, so their order does not matter; what
        // matters is that every field appears. A field added to the class but not here silently
        // comes back from Clone with its declared default, for example 20 for fps_tag_min_rate,
        // instead of this instance's value.
        settings.timestamp = this.timestamp;
        settings.segment = this.segment;
        settings.country = this.country;
        settings.ip = this.ip;
        settings.debug = this.debug;
        settings.debug_mediation = this.debug_mediation;
        settings.hash = this.hash;
        settings.status = this.status;
        settings.gdpr_applicable = this.gdpr_applicable;
        settings.request_config_timeout = this.request_config_timeout;
        settings.new_consent_ui_disabled = this.new_consent_ui_disabled;
        settings.fps_tag_min_rate = this.fps_tag_min_rate;
        settings.fps_tag_min_spikes = this.fps_tag_min_spikes;
        settings.fps_tag_enabled = this.fps_tag_enabled;
        settings.disable_rc_v2 = this.disable_rc_v2;
        settings.disable_imp_manager = this.disable_imp_manager;
        settings.disable_cv_manager = this.disable_cv_manager;
        settings.disable_fb_purchase_manager = this.disable_fb_purchase_manager;
        settings.disable_settings_ping_events = this.disable_settings_ping_events;
        settings.disable_firebase_ad_impression = this.disable_firebase_ad_impression;
        settings.fb_purchase_ads_revenue = this.fb_purchase_ads_revenue;
        settings.fb_purchase_ads_revenue_session = this.fb_purchase_ads_revenue_session;
        settings.fb_purchase_iap_revenue = this.fb_purchase_iap_revenue;
        settings.firebase_ad_impression_full_data = this.firebase_ad_impression_full_data;
        settings.vip_expire_at = this.vip_expire_at;
        settings.device_power_manager_disabled = this.device_power_manager_disabled;
        settings.disable_new_interstitial_ads = this.disable_new_interstitial_ads;
        settings.ads_free_memory_check_enabled = this.ads_free_memory_check_enabled;
        settings.ads_free_memory_count = this.ads_free_memory_count;
        settings.adjust_skad_enabled = this.adjust_skad_enabled;
        settings.facebook_skad_enabled = this.facebook_skad_enabled;
        settings.disable_say_catalogue_cache = this.disable_say_catalogue_cache;
        settings.show_app_update_popup = this.show_app_update_popup;
        settings.disable_max_cache = this.disable_max_cache;
        settings.waterfall_check = this.waterfall_check;
        // Returns the copy without touching this instance, so Clone can be called at any time; on
        // a freshly constructed object it yields another object holding only default values.
        return settings;
    }

    /**
     * Getters return fields directly, with no computation or fallback. An int getter on a
     * never-set field returns 0 or, for the seven fields with non-zero initializers, that
     * initializer.
     */
    public final int getAdjust_skad_enabled() {
        return this.adjust_skad_enabled;
    }

    public final int getAds_free_memory_check_enabled() {
        return this.ads_free_memory_check_enabled;
    }

    public final int getAds_free_memory_count() {
        return this.ads_free_memory_count;
    }

    /**
     * Returns the empty string on a fresh instance, but null if setCountry(null) was called, since
     * the setter does not check.
     */
    public final String getCountry() {
        return this.country;
    }

    public final int getDebug() {
        return this.debug;
    }

    public final int getDebug_mediation() {
        return this.debug_mediation;
    }

    public final int getDevice_power_manager_disabled() {
        return this.device_power_manager_disabled;
    }

    public final int getDisable_cv_manager() {
        return this.disable_cv_manager;
    }

    public final int getDisable_fb_purchase_manager() {
        return this.disable_fb_purchase_manager;
    }

    public final int getDisable_firebase_ad_impression() {
        return this.disable_firebase_ad_impression;
    }

    public final int getDisable_imp_manager() {
        return this.disable_imp_manager;
    }

    public final int getDisable_max_cache() {
        return this.disable_max_cache;
    }

    public final int getDisable_new_interstitial_ads() {
        return this.disable_new_interstitial_ads;
    }

    public final int getDisable_rc_v2() {
        return this.disable_rc_v2;
    }

    public final int getDisable_say_catalogue_cache() {
        return this.disable_say_catalogue_cache;
    }

    public final int getDisable_settings_ping_events() {
        return this.disable_settings_ping_events;
    }

    public final int getFacebook_skad_enabled() {
        return this.facebook_skad_enabled;
    }

    public final int getFb_purchase_ads_revenue() {
        return this.fb_purchase_ads_revenue;
    }

    public final int getFb_purchase_ads_revenue_session() {
        return this.fb_purchase_ads_revenue_session;
    }

    public final int getFb_purchase_iap_revenue() {
        return this.fb_purchase_iap_revenue;
    }

    public final int getFirebase_ad_impression_full_data() {
        return this.firebase_ad_impression_full_data;
    }

    public final int getFps_tag_enabled() {
        return this.fps_tag_enabled;
    }

    /**
     * Returns 20 until set; the value is not clamped, so a setter call with a negative or zero
     * rate is returned as is.
     */
    public final int getFps_tag_min_rate() {
        return this.fps_tag_min_rate;
    }

    /**
     * Returns 4 until set, with no clamping, as for the rate.
     */
    public final int getFps_tag_min_spikes() {
        return this.fps_tag_min_spikes;
    }

    public final int getGdpr_applicable() {
        return this.gdpr_applicable;
    }

    /**
     * Follows the same rule as getCountry: empty by default, null only if null was set.
     */
    public final String getHash() {
        return this.hash;
    }

    public final String getIp() {
        return this.ip;
    }

    public final int getNew_consent_ui_disabled() {
        return this.new_consent_ui_disabled;
    }

    public final int getRequest_config_timeout() {
        return this.request_config_timeout;
    }

    public final int getSegment() {
        return this.segment;
    }

    public final int getShow_app_update_popup() {
        return this.show_app_update_popup;
    }

    /**
     * Returns 1 on a fresh instance because of the field initializer, not 0 like most int getters
     * here.
     */
    public final int getStatus() {
        return this.status;
    }

    public final int getTimestamp() {
        return this.timestamp;
    }

    public final int getVip_expire_at() {
        return this.vip_expire_at;
    }

    public final int getWaterfall_check() {
        return this.waterfall_check;
    }

    /**
     * Setters only assign; they do not validate, notify anyone or touch other fields, so they may
     * be called in any order and repeated, the last call winning.
     */
    public final void setAdjust_skad_enabled(int adjust_skad_enabled) {
        this.adjust_skad_enabled = adjust_skad_enabled;
    }

    public final void setAds_free_memory_check_enabled(int ads_free_memory_check_enabled) {
        this.ads_free_memory_check_enabled = ads_free_memory_check_enabled;
    }

    public final void setAds_free_memory_count(int ads_free_memory_count) {
        this.ads_free_memory_count = ads_free_memory_count;
    }

    /**
     * Accepts null; after setCountry(null), getCountry() returns null rather than the empty-string
     * default.
     */
    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setDebug(int debug) {
        this.debug = debug;
    }

    public final void setDebug_mediation(int debug_mediation) {
        this.debug_mediation = debug_mediation;
    }

    public final void setDevice_power_manager_disabled(int device_power_manager_disabled) {
        this.device_power_manager_disabled = device_power_manager_disabled;
    }

    public final void setDisable_cv_manager(int disable_cv_manager) {
        this.disable_cv_manager = disable_cv_manager;
    }

    public final void setDisable_fb_purchase_manager(int disable_fb_purchase_manager) {
        this.disable_fb_purchase_manager = disable_fb_purchase_manager;
    }

    public final void setDisable_firebase_ad_impression(int disable_firebase_ad_impression) {
        this.disable_firebase_ad_impression = disable_firebase_ad_impression;
    }

    public final void setDisable_imp_manager(int disable_imp_manager) {
        this.disable_imp_manager = disable_imp_manager;
    }

    public final void setDisable_max_cache(int disable_max_cache) {
        this.disable_max_cache = disable_max_cache;
    }

    public final void setDisable_new_interstitial_ads(int disable_new_interstitial_ads) {
        this.disable_new_interstitial_ads = disable_new_interstitial_ads;
    }

    public final void setDisable_rc_v2(int disable_rc_v2) {
        this.disable_rc_v2 = disable_rc_v2;
    }

    public final void setDisable_say_catalogue_cache(int disable_say_catalogue_cache) {
        this.disable_say_catalogue_cache = disable_say_catalogue_cache;
    }

    public final void setDisable_settings_ping_events(int disable_settings_ping_events) {
        this.disable_settings_ping_events = disable_settings_ping_events;
    }

    public final void setFacebook_skad_enabled(int facebook_skad_enabled) {
        this.facebook_skad_enabled = facebook_skad_enabled;
    }

    public final void setFb_purchase_ads_revenue(int fb_purchase_ads_revenue) {
        this.fb_purchase_ads_revenue = fb_purchase_ads_revenue;
    }

    public final void setFb_purchase_ads_revenue_session(int fb_purchase_ads_revenue_session) {
        this.fb_purchase_ads_revenue_session = fb_purchase_ads_revenue_session;
    }

    public final void setFb_purchase_iap_revenue(int fb_purchase_iap_revenue) {
        this.fb_purchase_iap_revenue = fb_purchase_iap_revenue;
    }

    public final void setFirebase_ad_impression_full_data(int firebase_ad_impression_full_data) {
        this.firebase_ad_impression_full_data = firebase_ad_impression_full_data;
    }

    public final void setFps_tag_enabled(int fps_tag_enabled) {
        this.fps_tag_enabled = fps_tag_enabled;
    }

    /**
     * Any int is stored; for example setFps_tag_min_rate(0) makes getFps_tag_min_rate() return 0,
     * replacing the default of 20.
     */
    public final void setFps_tag_min_rate(int fps_tag_min_rate) {
        this.fps_tag_min_rate = fps_tag_min_rate;
    }

    public final void setFps_tag_min_spikes(int fps_tag_min_spikes) {
        this.fps_tag_min_spikes = fps_tag_min_spikes;
    }

    public final void setGdpr_applicable(int gdpr_applicable) {
        this.gdpr_applicable = gdpr_applicable;
    }

    public final void setHash(String hash) {
        this.hash = hash;
    }

    public final void setIp(String ip) {
        this.ip = ip;
    }

    public final void setNew_consent_ui_disabled(int new_consent_ui_disabled) {
        this.new_consent_ui_disabled = new_consent_ui_disabled;
    }

    public final void setRequest_config_timeout(int request_config_timeout) {
        this.request_config_timeout = request_config_timeout;
    }

    public final void setSegment(int segment) {
        this.segment = segment;
    }

    public final void setShow_app_update_popup(int show_app_update_popup) {
        this.show_app_update_popup = show_app_update_popup;
    }

    /**
     * Overwrites the default 1; a Clone taken afterwards carries the new value, while a Clone
     * taken before does not.
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * Takes an int, as setVip_expire_at does; any conversion of these values happens outside this
     * class.
     */
    public final void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public final void setVip_expire_at(int vip_expire_at) {
        this.vip_expire_at = vip_expire_at;
    }

    public final void setWaterfall_check(int waterfall_check) {
        this.waterfall_check = waterfall_check;
    }
}
