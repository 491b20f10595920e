package pellevan.saykit.core

import com.google.gson.annotations.SerializedName
import kotlin.time.Duration

/**
 * The parts of a live-updates ping response. Durations are whole seconds and flags 0 or 1 in the
 * JSON (DurationJsonAdapter, BooleanFlagJsonAdapter); absent keys keep these defaults.
 */
internal class LiveUpdatesConfig {
    /**
     * An absent key reads as zero for either duration, so zero and missing cannot be told apart.
     */
    class AdConfig(
        @SerializedName("interstitialMinPlayingTime")
        val interstitialMinPlayingTime: DurationHolder = ZeroDurationFactory.getZero(),

        @SerializedName("interstitialTimeout")
        val interstitialTimeout: DurationHolder = ZeroDurationFactory.getZero(),
    )

    /**
     * The same holds for enabled: false and a missing key read alike.
     */
    class Settings(
        @SerializedName("enabled")
        val enabled: BooleanFlag = BooleanFlagFactory.getFalse(),

        @SerializedName("timer")
        val timer: DurationHolder = ZeroDurationFactory.getZero(),
    )

    /**
     * An update without a hash reads as an empty hash.
     */
    class Update(
        @SerializedName("hash")
        val hash: String = "",
    )
}

/**
 * The whole ping response; a part that is absent is left as it was.
 */
internal class JsonPayload(
    @SerializedName("adConfig")
    val adConfig: LiveUpdatesConfig.AdConfig? = null,

    @SerializedName("callback")
    val callback: NetworkCpm? = null,

    @SerializedName("config")
    val config: LiveUpdatesConfig.Settings? = null,

    @SerializedName("updates")
    val updates: List<LiveUpdatesConfig.Update> = emptyList(),
)

/**
 * The interstitial network and CPM that the next pings carry.
 */
internal class NetworkCpm(
    @SerializedName("network")
    val network: String = "",

    @SerializedName("cpm")
    val cpm: Double = 0.0,
)

/**
 * Sent on the interactor's eventFlow when the ad settings of a response arrive.
 */
internal class AdConfigUpdate(val interstitialMinPlayingTime: Duration, val interstitialTimeout: Duration) : LiveUpdate

/**
 * Sent on the interactor's eventFlow with the ping timer; zero while live updates are off.
 */
internal class TimerUpdate(val timer: Duration) : LiveUpdate
