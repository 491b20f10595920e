/*
 * Reads remote-config JSON text into a RemoteConfig and writes a RemoteConfig back out as JSON.
 * parseConfig starts from a new RemoteConfig and hands it to mergeConfig, so both entry points
 * share one merge path. mergeConfig treats the text as a patch and touches each top-level section
 * only when its key is present. The ad and message lists are merged by replacing matching entries,
 * ads_settings and settings are patched key by key, runtime is replaced whole, and game_settings
 * maps are combined. toJson always emits all seven sections and uses its own write tokens for
 * ads_settings, settings and game_settings.
 */
package pellevan.saykit.core

import com.google.gson.JsonObject
import com.google.gson.JsonParser

object RemoteConfigLoader {
    /**
     * Sections missing from text keep whatever a freshly constructed RemoteConfig holds, because
     * the merge only writes the keys it finds.
     */
    suspend fun parseConfig(text: String): RemoteConfig {
        val config = RemoteConfig()
        mergeConfig(config, text)
        return config
    }

    /**
     * Writes into the given config instead of returning a new one, so several texts can be layered
     * over one config, and a later text wins for every key it contains.
     */
    suspend fun mergeConfig(config: RemoteConfig, text: String) {
        // JsonParser throws JsonSyntaxException on malformed text, and asJsonObject throws
        // IllegalStateException when the top-level value is an array or a primitive; in both cases
        // nothing is merged.
        val json = JsonParser.parseString(text).asJsonObject
        if (json.has("ads_places")) {
            // The merge works on a separate mutable list and assigns it back only at the end, so
            // config.ads_places is replaced in one step.
            val list = config.ads_places.toMutableList()
            val loaded = JsonUtils.fromJsonElement(json["ads_places"], AdPlacementInfoListTypeToken().type) as List<AdPlacementInfo>
            // Loaded entries replace the matching existing ones
            for (item in loaded) {
                // The bound reference calls item.matches(existing) on each existing entry, so an
                // entry is dropped when any loaded item matches it. Loaded items never remove each
                // other, because all removals happen before anything is added.
                list.removeAll(item::matches)
            }
            // Surviving entries keep their order and loaded entries go to the end in JSON order:
            // existing [A, B, C] with loaded [B2] matching B gives [A, C, B2].
            list.addAll(loaded)
            config.ads_places = list
        }
        // Uses the same remove-then-append merge as ads_places, applied to AdGroupSettings.
        if (json.has("ads_groups")) {
            val list = config.ads_groups.toMutableList()
            val loaded = JsonUtils.fromJsonElement(json["ads_groups"], AdGroupSettingsListTypeToken().type) as List<AdGroupSettings>
            for (item in loaded) {
                list.removeAll(item::matches)
            }
            list.addAll(loaded)
            config.ads_groups = list
        }
        // Patches field by field: only keys present in the object overwrite a value, and the
        // others keep their current values. obj.has is also true for an explicit JSON null, and
        // asString or asInt on a null value throws UnsupportedOperationException.
        if (json.has("ads_settings")) {
            val settings = config.ads_settings
            // Throws IllegalStateException when ads_settings is present but is not a JSON object.
            val obj = json["ads_settings"].asJsonObject
            if (obj.has("banner_placement")) {
                // Gson's asString turns a number into its text form, so a banner_placement of 12
                // becomes "12"; an object value throws.
                settings.banner_placement = obj["banner_placement"].asString
            }
            if (obj.has("interstitial_placement")) {
                settings.interstitial_placement = obj["interstitial_placement"].asString
            }
            if (obj.has("rewarded_placement")) {
                settings.rewarded_placement = obj["rewarded_placement"].asString
            }
            if (obj.has("bidding_interstitial_placement")) {
                settings.bidding_interstitial_placement = obj["bidding_interstitial_placement"].asString
            }
            if (obj.has("bidding_rewarded_placement")) {
                settings.bidding_rewarded_placement = obj["bidding_rewarded_placement"].asString
            }
            if (obj.has("watchdog_interstitial")) {
                // Gson's asInt truncates a fractional number (2.7 becomes 2) and parses a quoted
                // number ("5" becomes 5); non-numeric text throws NumberFormatException.
                settings.watchdog_interstitial = obj["watchdog_interstitial"].asInt
            }
            if (obj.has("watchdog_rewarded")) {
                settings.watchdog_rewarded = obj["watchdog_rewarded"].asInt
            }
            if (obj.has("banner_disabled")) {
                settings.banner_disabled = obj["banner_disabled"].asInt
            }
            if (obj.has("banner_bg_color")) {
                settings.banner_bg_color = obj["banner_bg_color"].asString
            }
            if (obj.has("banner_bg_padding")) {
                settings.banner_bg_padding = obj["banner_bg_padding"].asInt
            }
            // This ping_events belongs to ads_settings; the settings section below writes its own
            // separate ping_events field.
            if (obj.has("ping_events")) {
                settings.ping_events = obj["ping_events"].asString
            }
            if (obj.has("bidding_enabled")) {
                settings.bidding_enabled = obj["bidding_enabled"].asInt
            }
            if (obj.has("bidding_fb_enabled")) {
                settings.bidding_fb_enabled = obj["bidding_fb_enabled"].asInt
            }
            if (obj.has("bidding_fb_app")) {
                settings.bidding_fb_app = obj["bidding_fb_app"].asString
            }
            if (obj.has("bidding_fb_interstitial")) {
                settings.bidding_fb_interstitial = obj["bidding_fb_interstitial"].asString
            }
            if (obj.has("bidding_fb_rewarded")) {
                settings.bidding_fb_rewarded = obj["bidding_fb_rewarded"].asString
            }
            if (obj.has("bidding_al_enabled")) {
                settings.bidding_al_enabled = obj["bidding_al_enabled"].asInt
            }
            if (obj.has("bidding_sp_enabled")) {
                settings.bidding_sp_enabled = obj["bidding_sp_enabled"].asInt
            }
            if (obj.has("track_waterfall")) {
                settings.track_waterfall = obj["track_waterfall"].asInt
            }
            if (obj.has("saymed_enabled")) {
                settings.saymed_enabled = obj["saymed_enabled"].asInt
            }
            if (obj.has("saymed_banner_id")) {
                settings.saymed_banner_id = obj["saymed_banner_id"].asString
            }
            if (obj.has("saymed_interstitial_id")) {
                settings.saymed_interstitial_id = obj["saymed_interstitial_id"].asString
            }
            if (obj.has("saymed_rewarded_id")) {
                settings.saymed_rewarded_id = obj["saymed_rewarded_id"].asString
            }
            if (obj.has("maxsdk_enabled")) {
                settings.maxsdk_enabled = obj["maxsdk_enabled"].asInt
            }
            if (obj.has("maxsdk_key")) {
                settings.maxsdk_key = obj["maxsdk_key"].asString
            }
            if (obj.has("maxsdk_banner_id")) {
                settings.maxsdk_banner_id = obj["maxsdk_banner_id"].asString
            }
            if (obj.has("maxsdk_interstitial_id")) {
                settings.maxsdk_interstitial_id = obj["maxsdk_interstitial_id"].asString
            }
            if (obj.has("maxsdk_rewarded_id")) {
                settings.maxsdk_rewarded_id = obj["maxsdk_rewarded_id"].asString
            }
            if (obj.has("disabled_networks")) {
                settings.disabled_networks = obj["disabled_networks"].asString
            }
            if (obj.has("amazon_aps_enabled")) {
                settings.amazon_aps_enabled = obj["amazon_aps_enabled"].asInt
            }
            if (obj.has("amazon_aps_app_id")) {
                settings.amazon_aps_app_id = obj["amazon_aps_app_id"].asString
            }
            if (obj.has("amazon_aps_banner_slot_id")) {
                settings.amazon_aps_banner_slot_id = obj["amazon_aps_banner_slot_id"].asString
            }
            if (obj.has("amazon_aps_banner_leader_slot_id")) {
                settings.amazon_aps_banner_leader_slot_id = obj["amazon_aps_banner_leader_slot_id"].asString
            }
            if (obj.has("amazon_aps_inter_slot_id")) {
                settings.amazon_aps_inter_slot_id = obj["amazon_aps_inter_slot_id"].asString
            }
            if (obj.has("amazon_aps_rewarded_slot_id")) {
                settings.amazon_aps_rewarded_slot_id = obj["amazon_aps_rewarded_slot_id"].asString
            }
            if (obj.has("interstitial_timeout")) {
                settings.interstitial_timeout = obj["interstitial_timeout"].asInt
            }
            if (obj.has("interstitial_timeout_hidden")) {
                settings.interstitial_timeout_hidden = obj["interstitial_timeout_hidden"].asInt
            }
            if (obj.has("interstitial_noads_hidden")) {
                settings.interstitial_noads_hidden = obj["interstitial_noads_hidden"].asInt
            }
            if (obj.has("interstitial_autoshow_disabled")) {
                settings.interstitial_autoshow_disabled = obj["interstitial_autoshow_disabled"].asInt
            }
            if (obj.has("skad_imitation")) {
                settings.skad_imitation = obj["skad_imitation"].asInt
            }
            if (obj.has("skad_dnt_behaviour")) {
                settings.skad_dnt_behaviour = obj["skad_dnt_behaviour"].asInt
            }
            if (obj.has("skad_popup_behaviour")) {
                settings.skad_popup_behaviour = obj["skad_popup_behaviour"].asInt
            }
            if (obj.has("skad_popup_behaviour_second")) {
                settings.skad_popup_behaviour_second = obj["skad_popup_behaviour_second"].asInt
            }
            if (obj.has("skad_popup_layout")) {
                settings.skad_popup_layout = obj["skad_popup_layout"].asInt
            }
            if (obj.has("skad_popup_layout_unity")) {
                settings.skad_popup_layout_unity = obj["skad_popup_layout_unity"].asInt
            }
            if (obj.has("skad_popup_first")) {
                settings.skad_popup_first = obj["skad_popup_first"].asString
            }
            if (obj.has("skad_popup_first_count")) {
                settings.skad_popup_first_count = obj["skad_popup_first_count"].asInt
            }
            if (obj.has("skad_popup_next")) {
                settings.skad_popup_next = obj["skad_popup_next"].asString
            }
            if (obj.has("skad_popup_next_count")) {
                settings.skad_popup_next_count = obj["skad_popup_next_count"].asInt
            }
            if (obj.has("skad_popup_next_max")) {
                settings.skad_popup_next_max = obj["skad_popup_next_max"].asInt
            }
            if (obj.has("skad_popup_next_timeouts")) {
                settings.skad_popup_next_timeouts = obj["skad_popup_next_timeouts"].asString
            }
            if (obj.has("skad_optout_policy")) {
                settings.skad_optout_policy = obj["skad_optout_policy"].asInt
            }
            if (obj.has("skad_nd_first_popup_only")) {
                settings.skad_nd_first_popup_only = obj["skad_nd_first_popup_only"].asInt
            }
            if (obj.has("skad_skip_after_start")) {
                settings.skad_skip_after_start = obj["skad_skip_after_start"].asInt
            }
            if (obj.has("skad_skip_after_interstitial")) {
                settings.skad_skip_after_interstitial = obj["skad_skip_after_interstitial"].asInt
            }
            if (obj.has("skad_skip_after_rewarded")) {
                settings.skad_skip_after_rewarded = obj["skad_skip_after_rewarded"].asInt
            }
        }
        // Uses the same merge as the ad lists, with LocalizedText.matches deciding which existing
        // messages are replaced.
        if (json.has("game_messages")) {
            val list = config.game_messages.toMutableList()
            val loaded = JsonUtils.fromJsonElement(json["game_messages"], LocalizedTextListTypeToken().type) as List<LocalizedText>
            for (item in loaded) {
                list.removeAll(item::matches)
            }
            list.addAll(loaded)
            config.game_messages = list
        }
        if (json.has("runtime")) {
            // Unlike the other sections, runtime is replaced outright: the previous RemoteSettings
            // is discarded rather than patched.
            config.runtime = JsonUtils.fromJsonElement(json["runtime"], RemoteSettingsTypeToken().type) as RemoteSettings
        }
        if (json.has("settings")) {
            val settings = config.settings
            // Only these four keys are read from settings, and any other key in the object is
            // ignored. The same null and number rules as in ads_settings apply.
            val obj = json["settings"].asJsonObject
            if (obj.has("ping_events")) {
                settings.ping_events = obj["ping_events"].asString
            }
            if (obj.has("anr_service_enabled")) {
                settings.anr_service_enabled = obj["anr_service_enabled"].asInt
            }
            if (obj.has("anr_service_timeout")) {
                settings.anr_service_timeout = obj["anr_service_timeout"].asInt
            }
            if (obj.has("anr_service_type")) {
                settings.anr_service_type = obj["anr_service_type"].asInt
            }
        }
        if (json.has("game_settings")) {
            val map = config.game_settings.toMutableMap()
            // Map plus builds a new map in which incoming keys override existing ones: {a=1, b=2}
            // merged with {b=3} gives {a=1, b=3}. Keys absent from the JSON survive.
            config.game_settings = map + (JsonUtils.fromJsonElement(json["game_settings"], MapTypeToken().type) as Map<String, Any>)
        }
    }

    @JvmStatic
    fun toJson(config: RemoteConfig): String {
        // Every section is written even when it is empty or still at its defaults, so the output
        // always has all seven keys, in the order they are added here.
        val json = JsonObject()
        json.add("ads_places", JsonUtils.toJsonElement(config.ads_places, AdPlacementInfoListTypeToken().type))
        json.add("ads_groups", JsonUtils.toJsonElement(config.ads_groups, AdGroupSettingsListTypeToken().type))
        // Serializes through a dedicated write token, so the emitted fields follow that token's
        // type rather than the key list that mergeConfig reads.
        json.add("ads_settings", JsonUtils.toJsonElement(config.ads_settings, AdsSettingsWriteTypeToken().type))
        json.add("game_messages", JsonUtils.toJsonElement(config.game_messages, LocalizedTextListTypeToken().type))
        json.add("runtime", JsonUtils.toJsonElement(config.runtime, RemoteSettingsTypeToken().type))
        json.add("settings", JsonUtils.toJsonElement(config.settings, SettingsWriteTypeToken().type))
        json.add("game_settings", JsonUtils.toJsonElement(config.game_settings, StringMapTypeToken().type))
        // JsonObject.toString produces compact JSON with no added whitespace.
        return json.toString()
    }
}
