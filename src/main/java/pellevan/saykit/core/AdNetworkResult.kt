/*
 * Holds one ad network's result, mapped by Gson from short JSON keys: bidding flag, load success,
 * error code, latency, credentials and mediated network name.
 */
package pellevan.saykit.core

import com.google.gson.annotations.SerializedName

class AdNetworkResult(
    @SerializedName("b")
    val isBidding: Boolean,

    @SerializedName("s")
    val adLoaded: Boolean,

    @SerializedName("e")
    val errorCode: Int,

    @SerializedName("l")
    val latencyMillis: Long,

    @SerializedName("c")
    val credentials: Map<String, Any?>?,

    @SerializedName("n")
    val mediatedNetworkName: String?
)
