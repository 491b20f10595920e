/*
 * Holds one flat, mutable set of ad placement, bidding, mediation, network and popup settings as
 * String and int fields, each reached through a plain getter and setter that does no checking. The
 * no-argument constructor gives every String field a non-null starting value and five int fields
 * non-zero defaults, so a fresh instance can be read without null checks until a setter stores
 * null. Clone builds a new instance and copies every field across. Because each field is either an
 * int or an immutable String, later setter calls on either object never show through in the other.
 */
package pellevan.saykit.core;

/**
 * Declared final, so the new SdkConfig() inside Clone always gives a copy of the same runtime type
 * as the source.
 */
public final class SdkConfig {

    /**
     * The three placement strings start as "" from the constructor rather than null, and nothing
     * here checks their content.
     */
    private String banner_placement;
    private String interstitial_placement;
    private String rewarded_placement;
    /**
     * The bidding placement strings are kept apart from the plain placements above, and setting
     * one pair never touches the other.
     */
    private String bidding_interstitial_placement;
    private String bidding_rewarded_placement;
    /**
     * The constructor leaves these two ints at Java's default 0, so they read 0 until a setter
     * changes them.
     */
    private int watchdog_interstitial;
    private int watchdog_rewarded;
    /**
     * Stored as an int rather than a boolean, and left at 0 by the constructor. No code here
     * limits it to 0 or 1, so the code that reads it decides how other values are treated.
     */
    private int banner_disabled;
    /**
     * The colour is kept as a raw String defaulting to "", and is neither parsed nor checked in
     * this class.
     */
    private String banner_bg_color;
    private int banner_bg_padding;
    /**
     * Kept as one whole String, defaulting to "". Any list format inside it is left to the code
     * that reads it.
     */
    private String ping_events;
    /**
     * The overall bidding switch and the per-source flags are separate ints with no link enforced
     * here, so changing one never changes another.
     */
    private int bidding_enabled;
    private int bidding_fb_enabled;
    /**
     * These three ids sit alongside bidding_fb_enabled, and all of them start empty.
     */
    private String bidding_fb_app;
    private String bidding_fb_interstitial;
    private String bidding_fb_rewarded;
    private int bidding_al_enabled;
    private int bidding_sp_enabled;
    /**
     * Another int left at 0 by the constructor. Clone copies it like the others.
     */
    private int track_waterfall;
    /**
     * saymed_enabled and the three saymed ids below form one group. The flag defaults to 0 and the
     * ids default to "".
     */
    private int saymed_enabled;
    private String saymed_banner_id;
    private String saymed_interstitial_id;
    private String saymed_rewarded_id;
    /**
     * maxsdk_enabled, the key and the three ids form one group, defaulted the same way as the
     * saymed group.
     */
    private int maxsdk_enabled;
    private String maxsdk_key;
    private String maxsdk_banner_id;
    private String maxsdk_interstitial_id;
    private String maxsdk_rewarded_id;
    /**
     * This is a single String defaulting to "". This class does not split it into separate network
     * names.
     */
    private String disabled_networks;
    /**
     * amazon_aps_enabled plus an app id and four slot ids. The flag starts at 0 and the five
     * strings start at "".
     */
    private int amazon_aps_enabled;
    private String amazon_aps_app_id;
    private String amazon_aps_banner_slot_id;
    private String amazon_aps_banner_leader_slot_id;
    private String amazon_aps_inter_slot_id;
    private String amazon_aps_rewarded_slot_id;
    /**
     * This is the only interstitial setting the constructor gives a non-zero default, namely 3.
     * The class itself does not fix its unit.
     */
    private int interstitial_timeout;
    /**
     * These three interstitial ints all keep Java's default 0 until set.
     */
    private int interstitial_timeout_hidden;
    private int interstitial_noads_hidden;
    private int interstitial_autoshow_disabled;
    // SKAD
    private int skad_imitation;
    /**
     * The skad behaviour ints all start at 0, because the constructor sets none of them.
     */
    private int skad_dnt_behaviour;
    private int skad_popup_behaviour;
    private int skad_popup_behaviour_second;
    /**
     * The two layout values are independent. The constructor sets skad_popup_layout to 3 but
     * leaves skad_popup_layout_unity at 0.
     */
    private int skad_popup_layout;
    private int skad_popup_layout_unity;
    /**
     * The first-popup word defaults to "start", while its count keeps 0.
     */
    private String skad_popup_first;
    private int skad_popup_first_count;
    /**
     * The next-popup word defaults to "never". Its count and max keep 0.
     */
    private String skad_popup_next;
    private int skad_popup_next_count;
    private int skad_popup_next_max;
    /**
     * The timeouts list is held as one String defaulting to "", and it is not parsed in this
     * class.
     */
    private String skad_popup_next_timeouts;
    private int skad_optout_policy;
    private int skad_nd_first_popup_only;
    /**
     * The three skip values get the constructor defaults 10, 10 and 15, in the order start,
     * interstitial, rewarded.
     */
    private int skad_skip_after_start;
    private int skad_skip_after_interstitial;
    private int skad_skip_after_rewarded;

    /**
     * Starts from new SdkConfig(), so the defaults are set first and then all 56 fields are
     * overwritten from this instance, which means no constructor value survives into the copy.
     * Example: after setSkad_skip_after_rewarded(20) on this instance, the clone reads 20, not 15.
     * A field added to the class but not copied here would keep its constructor default in the
     * copy.
     */
    public final SdkConfig Clone() {
        SdkConfig clone = new SdkConfig();
        // A plain reference copy is enough for String fields because a String cannot change in
        // place. A null held here is copied as null.
        clone.banner_placement = banner_placement;
        clone.interstitial_placement = interstitial_placement;
        clone.rewarded_placement = rewarded_placement;
        clone.bidding_interstitial_placement = bidding_interstitial_placement;
        clone.bidding_rewarded_placement = bidding_rewarded_placement;
        clone.watchdog_interstitial = watchdog_interstitial;
        clone.watchdog_rewarded = watchdog_rewarded;
        clone.banner_disabled = banner_disabled;
        clone.banner_bg_color = banner_bg_color;
        clone.banner_bg_padding = banner_bg_padding;
        clone.ping_events = ping_events;
        clone.bidding_enabled = bidding_enabled;
        clone.bidding_fb_enabled = bidding_fb_enabled;
        clone.bidding_fb_app = bidding_fb_app;
        clone.bidding_fb_interstitial = bidding_fb_interstitial;
        clone.bidding_fb_rewarded = bidding_fb_rewarded;
        clone.bidding_al_enabled = bidding_al_enabled;
        clone.bidding_sp_enabled = bidding_sp_enabled;
        clone.track_waterfall = track_waterfall;
        clone.saymed_enabled = saymed_enabled;
        clone.saymed_banner_id = saymed_banner_id;
        clone.saymed_interstitial_id = saymed_interstitial_id;
        clone.saymed_rewarded_id = saymed_rewarded_id;
        clone.maxsdk_enabled = maxsdk_enabled;
        clone.maxsdk_key = maxsdk_key;
        clone.maxsdk_banner_id = maxsdk_banner_id;
        clone.maxsdk_interstitial_id = maxsdk_interstitial_id;
        clone.maxsdk_rewarded_id = maxsdk_rewarded_id;
        clone.disabled_networks = disabled_networks;
        clone.amazon_aps_enabled = amazon_aps_enabled;
        clone.amazon_aps_app_id = amazon_aps_app_id;
        clone.amazon_aps_banner_slot_id = amazon_aps_banner_slot_id;
        clone.amazon_aps_banner_leader_slot_id = amazon_aps_banner_leader_slot_id;
        clone.amazon_aps_inter_slot_id = amazon_aps_inter_slot_id;
        clone.amazon_aps_rewarded_slot_id = amazon_aps_rewarded_slot_id;
        clone.interstitial_timeout = interstitial_timeout;
        clone.interstitial_timeout_hidden = interstitial_timeout_hidden;
        clone.interstitial_noads_hidden = interstitial_noads_hidden;
        clone.interstitial_autoshow_disabled = interstitial_autoshow_disabled;
        // The skad block is copied last, in the same order as the field declarations, so the two
        // lists can be compared line by line.
        clone.skad_imitation = skad_imitation;
        clone.skad_dnt_behaviour = skad_dnt_behaviour;
        clone.skad_popup_behaviour = skad_popup_behaviour;
        clone.skad_popup_behaviour_second = skad_popup_behaviour_second;
        clone.skad_popup_layout = skad_popup_layout;
        clone.skad_popup_layout_unity = skad_popup_layout_unity;
        clone.skad_popup_first = skad_popup_first;
        clone.skad_popup_first_count = skad_popup_first_count;
        clone.skad_popup_next = skad_popup_next;
        clone.skad_popup_next_count = skad_popup_next_count;
        clone.skad_popup_next_max = skad_popup_next_max;
        clone.skad_popup_next_timeouts = skad_popup_next_timeouts;
        clone.skad_optout_policy = skad_optout_policy;
        clone.skad_nd_first_popup_only = skad_nd_first_popup_only;
        clone.skad_skip_after_start = skad_skip_after_start;
        clone.skad_skip_after_interstitial = skad_skip_after_interstitial;
        clone.skad_skip_after_rewarded = skad_skip_after_rewarded;
        // The returned object shares no mutable state with this one. For example, a later
        // setInterstitial_timeout(7) on either instance leaves the other unchanged.
        return clone;
    }

    /**
     * Assigns all 26 String fields and five int fields, and every other int keeps Java's 0. Clone
     * calls this only to get an instance, since it overwrites every field afterwards.
     */
    public SdkConfig() {
        this.banner_placement = "";
        this.interstitial_placement = "";
        this.rewarded_placement = "";
        this.bidding_interstitial_placement = "";
        this.bidding_rewarded_placement = "";
        this.banner_bg_color = "";
        this.ping_events = "";
        this.bidding_fb_app = "";
        this.bidding_fb_interstitial = "";
        this.bidding_fb_rewarded = "";
        this.saymed_banner_id = "";
        this.saymed_interstitial_id = "";
        this.saymed_rewarded_id = "";
        this.maxsdk_key = "";
        this.maxsdk_banner_id = "";
        this.maxsdk_interstitial_id = "";
        this.maxsdk_rewarded_id = "";
        this.disabled_networks = "";
        this.amazon_aps_app_id = "";
        this.amazon_aps_banner_slot_id = "";
        this.amazon_aps_banner_leader_slot_id = "";
        this.amazon_aps_inter_slot_id = "";
        this.amazon_aps_rewarded_slot_id = "";
        // These are the non-zero int defaults. An instance on which no setter has been called
        // reports them, for example getSkad_popup_layout() returns 3 and
        // getSkad_skip_after_rewarded() returns 15.
        this.interstitial_timeout = 3;
        this.skad_popup_layout = 3;
        // The two popup schedule strings default to words instead of "", so a reader finds "start"
        // and "never" until a setter replaces them.
        this.skad_popup_first = "start";
        this.skad_popup_next = "never";
        this.skad_popup_next_timeouts = "";
        this.skad_skip_after_start = 10;
        this.skad_skip_after_interstitial = 10;
        this.skad_skip_after_rewarded = 15;
    }

    /**
     * Each getter returns the stored value or reference directly, with no copy and no fallback. A
     * String field set to null comes back as null, not as the constructor's "".
     */
    public final String getAmazon_aps_app_id() {
        return this.amazon_aps_app_id;
    }

    public final String getAmazon_aps_banner_leader_slot_id() {
        return this.amazon_aps_banner_leader_slot_id;
    }

    public final String getAmazon_aps_banner_slot_id() {
        return this.amazon_aps_banner_slot_id;
    }

    public final int getAmazon_aps_enabled() {
        return this.amazon_aps_enabled;
    }

    public final String getAmazon_aps_inter_slot_id() {
        return this.amazon_aps_inter_slot_id;
    }

    public final String getAmazon_aps_rewarded_slot_id() {
        return this.amazon_aps_rewarded_slot_id;
    }

    public final String getBanner_bg_color() {
        return this.banner_bg_color;
    }

    public final int getBanner_bg_padding() {
        return this.banner_bg_padding;
    }

    public final int getBanner_disabled() {
        return this.banner_disabled;
    }

    public final String getBanner_placement() {
        return this.banner_placement;
    }

    public final int getBidding_al_enabled() {
        return this.bidding_al_enabled;
    }

    public final int getBidding_enabled() {
        return this.bidding_enabled;
    }

    public final String getBidding_fb_app() {
        return this.bidding_fb_app;
    }

    public final int getBidding_fb_enabled() {
        return this.bidding_fb_enabled;
    }

    public final String getBidding_fb_interstitial() {
        return this.bidding_fb_interstitial;
    }

    public final String getBidding_fb_rewarded() {
        return this.bidding_fb_rewarded;
    }

    public final String getBidding_interstitial_placement() {
        return this.bidding_interstitial_placement;
    }

    public final String getBidding_rewarded_placement() {
        return this.bidding_rewarded_placement;
    }

    public final int getBidding_sp_enabled() {
        return this.bidding_sp_enabled;
    }

    public final String getDisabled_networks() {
        return this.disabled_networks;
    }

    public final int getInterstitial_autoshow_disabled() {
        return this.interstitial_autoshow_disabled;
    }

    public final int getInterstitial_noads_hidden() {
        return this.interstitial_noads_hidden;
    }

    public final String getInterstitial_placement() {
        return this.interstitial_placement;
    }

    /**
     * Returns 3 on an instance where setInterstitial_timeout has not been called, and also on a
     * clone of such an instance.
     */
    public final int getInterstitial_timeout() {
        return this.interstitial_timeout;
    }

    public final int getInterstitial_timeout_hidden() {
        return this.interstitial_timeout_hidden;
    }

    public final String getMaxsdk_banner_id() {
        return this.maxsdk_banner_id;
    }

    public final int getMaxsdk_enabled() {
        return this.maxsdk_enabled;
    }

    public final String getMaxsdk_interstitial_id() {
        return this.maxsdk_interstitial_id;
    }

    public final String getMaxsdk_key() {
        return this.maxsdk_key;
    }

    public final String getMaxsdk_rewarded_id() {
        return this.maxsdk_rewarded_id;
    }

    public final String getPing_events() {
        return this.ping_events;
    }

    public final String getRewarded_placement() {
        return this.rewarded_placement;
    }

    public final String getSaymed_banner_id() {
        return this.saymed_banner_id;
    }

    public final int getSaymed_enabled() {
        return this.saymed_enabled;
    }

    public final String getSaymed_interstitial_id() {
        return this.saymed_interstitial_id;
    }

    public final String getSaymed_rewarded_id() {
        return this.saymed_rewarded_id;
    }

    public final int getSkad_dnt_behaviour() {
        return this.skad_dnt_behaviour;
    }

    public final int getSkad_imitation() {
        return this.skad_imitation;
    }

    public final int getSkad_nd_first_popup_only() {
        return this.skad_nd_first_popup_only;
    }

    public final int getSkad_optout_policy() {
        return this.skad_optout_policy;
    }

    public final int getSkad_popup_behaviour() {
        return this.skad_popup_behaviour;
    }

    public final int getSkad_popup_behaviour_second() {
        return this.skad_popup_behaviour_second;
    }

    /**
     * Returns "start" unless setSkad_popup_first stored something else, including null.
     */
    public final String getSkad_popup_first() {
        return this.skad_popup_first;
    }

    public final int getSkad_popup_first_count() {
        return this.skad_popup_first_count;
    }

    /**
     * Returns 3 by default, while getSkad_popup_layout_unity below returns 0 by default. The two
     * are never derived from each other.
     */
    public final int getSkad_popup_layout() {
        return this.skad_popup_layout;
    }

    public final int getSkad_popup_layout_unity() {
        return this.skad_popup_layout_unity;
    }

    /**
     * Returns "never" unless a setter has replaced it.
     */
    public final String getSkad_popup_next() {
        return this.skad_popup_next;
    }

    public final int getSkad_popup_next_count() {
        return this.skad_popup_next_count;
    }

    public final int getSkad_popup_next_max() {
        return this.skad_popup_next_max;
    }

    public final String getSkad_popup_next_timeouts() {
        return this.skad_popup_next_timeouts;
    }

    public final int getSkad_skip_after_interstitial() {
        return this.skad_skip_after_interstitial;
    }

    /**
     * Returns 15 by default, against 10 for both the start and interstitial counterparts.
     */
    public final int getSkad_skip_after_rewarded() {
        return this.skad_skip_after_rewarded;
    }

    public final int getSkad_skip_after_start() {
        return this.skad_skip_after_start;
    }

    public final int getTrack_waterfall() {
        return this.track_waterfall;
    }

    public final int getWatchdog_interstitial() {
        return this.watchdog_interstitial;
    }

    public final int getWatchdog_rewarded() {
        return this.watchdog_rewarded;
    }

    /**
     * Each setter stores its argument exactly as given, with no null check, no trimming and no
     * range check, and it changes no other field.
     */
    public final void setAmazon_aps_app_id(String amazon_aps_app_id) {
        this.amazon_aps_app_id = amazon_aps_app_id;
    }

    public final void setAmazon_aps_banner_leader_slot_id(String amazon_aps_banner_leader_slot_id) {
        this.amazon_aps_banner_leader_slot_id = amazon_aps_banner_leader_slot_id;
    }

    public final void setAmazon_aps_banner_slot_id(String amazon_aps_banner_slot_id) {
        this.amazon_aps_banner_slot_id = amazon_aps_banner_slot_id;
    }

    public final void setAmazon_aps_enabled(int amazon_aps_enabled) {
        this.amazon_aps_enabled = amazon_aps_enabled;
    }

    public final void setAmazon_aps_inter_slot_id(String amazon_aps_inter_slot_id) {
        this.amazon_aps_inter_slot_id = amazon_aps_inter_slot_id;
    }

    public final void setAmazon_aps_rewarded_slot_id(String amazon_aps_rewarded_slot_id) {
        this.amazon_aps_rewarded_slot_id = amazon_aps_rewarded_slot_id;
    }

    public final void setBanner_bg_color(String banner_bg_color) {
        this.banner_bg_color = banner_bg_color;
    }

    public final void setBanner_bg_padding(int banner_bg_padding) {
        this.banner_bg_padding = banner_bg_padding;
    }

    public final void setBanner_disabled(int banner_disabled) {
        this.banner_disabled = banner_disabled;
    }

    public final void setBanner_placement(String banner_placement) {
        this.banner_placement = banner_placement;
    }

    public final void setBidding_al_enabled(int bidding_al_enabled) {
        this.bidding_al_enabled = bidding_al_enabled;
    }

    /**
     * Changes only the overall switch. For example, setBidding_enabled(0) leaves
     * bidding_fb_enabled, bidding_al_enabled and bidding_sp_enabled as they were.
     */
    public final void setBidding_enabled(int bidding_enabled) {
        this.bidding_enabled = bidding_enabled;
    }

    public final void setBidding_fb_app(String bidding_fb_app) {
        this.bidding_fb_app = bidding_fb_app;
    }

    public final void setBidding_fb_enabled(int bidding_fb_enabled) {
        this.bidding_fb_enabled = bidding_fb_enabled;
    }

    public final void setBidding_fb_interstitial(String bidding_fb_interstitial) {
        this.bidding_fb_interstitial = bidding_fb_interstitial;
    }

    public final void setBidding_fb_rewarded(String bidding_fb_rewarded) {
        this.bidding_fb_rewarded = bidding_fb_rewarded;
    }

    public final void setBidding_interstitial_placement(String bidding_interstitial_placement) {
        this.bidding_interstitial_placement = bidding_interstitial_placement;
    }

    public final void setBidding_rewarded_placement(String bidding_rewarded_placement) {
        this.bidding_rewarded_placement = bidding_rewarded_placement;
    }

    public final void setBidding_sp_enabled(int bidding_sp_enabled) {
        this.bidding_sp_enabled = bidding_sp_enabled;
    }

    public final void setDisabled_networks(String disabled_networks) {
        this.disabled_networks = disabled_networks;
    }

    public final void setInterstitial_autoshow_disabled(int interstitial_autoshow_disabled) {
        this.interstitial_autoshow_disabled = interstitial_autoshow_disabled;
    }

    public final void setInterstitial_noads_hidden(int interstitial_noads_hidden) {
        this.interstitial_noads_hidden = interstitial_noads_hidden;
    }

    public final void setInterstitial_placement(String interstitial_placement) {
        this.interstitial_placement = interstitial_placement;
    }

    /**
     * Accepts any int, including 0 or a negative value, and replaces the constructor's 3.
     */
    public final void setInterstitial_timeout(int interstitial_timeout) {
        this.interstitial_timeout = interstitial_timeout;
    }

    public final void setInterstitial_timeout_hidden(int interstitial_timeout_hidden) {
        this.interstitial_timeout_hidden = interstitial_timeout_hidden;
    }

    public final void setMaxsdk_banner_id(String maxsdk_banner_id) {
        this.maxsdk_banner_id = maxsdk_banner_id;
    }

    public final void setMaxsdk_enabled(int maxsdk_enabled) {
        this.maxsdk_enabled = maxsdk_enabled;
    }

    public final void setMaxsdk_interstitial_id(String maxsdk_interstitial_id) {
        this.maxsdk_interstitial_id = maxsdk_interstitial_id;
    }

    public final void setMaxsdk_key(String maxsdk_key) {
        this.maxsdk_key = maxsdk_key;
    }

    public final void setMaxsdk_rewarded_id(String maxsdk_rewarded_id) {
        this.maxsdk_rewarded_id = maxsdk_rewarded_id;
    }

    public final void setPing_events(String ping_events) {
        this.ping_events = ping_events;
    }

    public final void setRewarded_placement(String rewarded_placement) {
        this.rewarded_placement = rewarded_placement;
    }

    public final void setSaymed_banner_id(String saymed_banner_id) {
        this.saymed_banner_id = saymed_banner_id;
    }

    public final void setSaymed_enabled(int saymed_enabled) {
        this.saymed_enabled = saymed_enabled;
    }

    public final void setSaymed_interstitial_id(String saymed_interstitial_id) {
        this.saymed_interstitial_id = saymed_interstitial_id;
    }

    public final void setSaymed_rewarded_id(String saymed_rewarded_id) {
        this.saymed_rewarded_id = saymed_rewarded_id;
    }

    public final void setSkad_dnt_behaviour(int skad_dnt_behaviour) {
        this.skad_dnt_behaviour = skad_dnt_behaviour;
    }

    public final void setSkad_imitation(int skad_imitation) {
        this.skad_imitation = skad_imitation;
    }

    public final void setSkad_nd_first_popup_only(int skad_nd_first_popup_only) {
        this.skad_nd_first_popup_only = skad_nd_first_popup_only;
    }

    public final void setSkad_optout_policy(int skad_optout_policy) {
        this.skad_optout_policy = skad_optout_policy;
    }

    public final void setSkad_popup_behaviour(int skad_popup_behaviour) {
        this.skad_popup_behaviour = skad_popup_behaviour;
    }

    public final void setSkad_popup_behaviour_second(int skad_popup_behaviour_second) {
        this.skad_popup_behaviour_second = skad_popup_behaviour_second;
    }

    public final void setSkad_popup_first(String skad_popup_first) {
        this.skad_popup_first = skad_popup_first;
    }

    public final void setSkad_popup_first_count(int skad_popup_first_count) {
        this.skad_popup_first_count = skad_popup_first_count;
    }

    public final void setSkad_popup_layout(int skad_popup_layout) {
        this.skad_popup_layout = skad_popup_layout;
    }

    public final void setSkad_popup_layout_unity(int skad_popup_layout_unity) {
        this.skad_popup_layout_unity = skad_popup_layout_unity;
    }

    public final void setSkad_popup_next(String skad_popup_next) {
        this.skad_popup_next = skad_popup_next;
    }

    public final void setSkad_popup_next_count(int skad_popup_next_count) {
        this.skad_popup_next_count = skad_popup_next_count;
    }

    public final void setSkad_popup_next_max(int skad_popup_next_max) {
        this.skad_popup_next_max = skad_popup_next_max;
    }

    /**
     * Stores the whole String. No split or parse happens on the way in.
     */
    public final void setSkad_popup_next_timeouts(String skad_popup_next_timeouts) {
        this.skad_popup_next_timeouts = skad_popup_next_timeouts;
    }

    public final void setSkad_skip_after_interstitial(int skad_skip_after_interstitial) {
        this.skad_skip_after_interstitial = skad_skip_after_interstitial;
    }

    public final void setSkad_skip_after_rewarded(int skad_skip_after_rewarded) {
        this.skad_skip_after_rewarded = skad_skip_after_rewarded;
    }

    public final void setSkad_skip_after_start(int skad_skip_after_start) {
        this.skad_skip_after_start = skad_skip_after_start;
    }

    public final void setTrack_waterfall(int track_waterfall) {
        this.track_waterfall = track_waterfall;
    }

    public final void setWatchdog_interstitial(int watchdog_interstitial) {
        this.watchdog_interstitial = watchdog_interstitial;
    }

    /**
     * Like every setter here, this mutates the instance in place, so code sharing one SdkConfig
     * sees the change at once. Clone gives a copy that will not follow later edits.
     */
    public final void setWatchdog_rewarded(int watchdog_rewarded) {
        this.watchdog_rewarded = watchdog_rewarded;
    }

}
