/*
 * Gson model of the remote config reply: a config with a timer that defaults to zero, plus a list
 * of command hashes.
 */
package pellevan.saykit.core

import com.google.gson.annotations.SerializedName

class RemoteConfigResponse(
    @SerializedName("config")
    val config: Config = Config(),

    @SerializedName("commandHashes")
    val commandHashes: List<String> = emptyList()
) {
    class Config(
        @SerializedName("timer")
        val timer: DurationHolder = ZeroDurationFactory.getZero()
    )
}
