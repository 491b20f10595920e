package pellevan.saykit.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The remote config as RemoteConfigLoader merges it. The field names are the JSON keys; each part
 * starts with its own defaults, so a config that was never loaded still answers every read.
 */
public final class RemoteConfig {
    private RemoteSettings runtime = new RemoteSettings();
    private SdkConfig ads_settings = new SdkConfig();
    private AnrSettings settings = new AnrSettings();
    private List<AdPlacementInfo> ads_places = new ArrayList<>();
    private List<AdGroupSettings> ads_groups = new ArrayList<>();
    private List<LocalizedText> game_messages = new ArrayList<>();
    private Map<String, Object> game_settings = new HashMap<>();

    /**
     * A copy that a v2 update can merge into without touching this config until it succeeds.
     * game_settings values are shared, as loading only ever replaces them.
     */
    public final RemoteConfig DeepCopy() {
        RemoteConfig config = new RemoteConfig();
        // Each part has its own Clone, so the copy shares no settings object with this one.
        config.runtime = this.runtime.Clone();
        config.ads_settings = this.ads_settings.Clone();
        config.settings = this.settings.Clone();
        // Order is kept, so the first-match lookups pick the same entry in the copy.
        for (AdPlacementInfo place : this.ads_places) {
            config.ads_places.add(place.Clone());
        }
        for (AdGroupSettings group : this.ads_groups) {
            config.ads_groups.add(group.Clone());
        }
        for (LocalizedText message : this.game_messages) {
            config.game_messages.add(message.copy());
        }
        config.game_settings.putAll(this.game_settings);
        return config;
    }

    /**
     * The first place with this name, or null.
     */
    public final AdPlacementInfo findAdsPlace(String place) {
        for (AdPlacementInfo info : this.ads_places) {
            // The match is case-sensitive, and a null argument matches nothing.
            if (info.getPlace().equals(place)) {
                return info;
            }
        }
        return null;
    }

    /**
     * The first group with this name, or null.
     */
    public final AdGroupSettings findAdsGroup(String group) {
        for (AdGroupSettings settings : this.ads_groups) {
            // The match is case-sensitive, and a null argument matches nothing.
            if (settings.getGroup().equals(group)) {
                return settings;
            }
        }
        return null;
    }

    public final RemoteSettings getRuntime() {
        return this.runtime;
    }

    /**
     * Must not be null, since DeepCopy calls Clone on it.
     */
    public final void setRuntime(RemoteSettings runtime) {
        this.runtime = runtime;
    }

    public final SdkConfig getAds_settings() {
        return this.ads_settings;
    }

    public final AnrSettings getSettings() {
        return this.settings;
    }

    /**
     * Returns the live list, so adding to it changes this config.
     */
    public final List<AdPlacementInfo> getAds_places() {
        return this.ads_places;
    }

    /**
     * The list is kept as given, not copied, so later changes to it show here.
     */
    public final void setAds_places(List<AdPlacementInfo> ads_places) {
        this.ads_places = ads_places;
    }

    public final List<AdGroupSettings> getAds_groups() {
        return this.ads_groups;
    }

    public final void setAds_groups(List<AdGroupSettings> ads_groups) {
        this.ads_groups = ads_groups;
    }

    public final List<LocalizedText> getGame_messages() {
        return this.game_messages;
    }

    public final void setGame_messages(List<LocalizedText> game_messages) {
        this.game_messages = game_messages;
    }

    public final Map<String, Object> getGame_settings() {
        return this.game_settings;
    }

    public final void setGame_settings(Map<String, Object> game_settings) {
        this.game_settings = game_settings;
    }
}
