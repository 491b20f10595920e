/*
 * Reports the version string of each bundled ad network SDK for the AppLovin adapters. Every
 * property is a getter with no backing field, so each read asks the SDK again, and @JvmStatic
 * exposes it to Java as a static getter. Most getters return the SDK's own value as is, while a
 * few fall back to a default, strip or split the text, or return a fixed literal.
 */
package pellevan.applovin.adapters

import com.adcolony.sdk.AdColony
import com.amazon.device.ads.AdRegistration
import com.applovin.impl.sdk.utils.Utils
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.chartboost.sdk.Chartboost
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.android.gms.ads.MobileAds
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.utils.IronSourceUtils
import com.mbridge.msdk.out.MBConfiguration
import com.ogury.sdk.Ogury
import com.smaato.sdk.core.SmaatoSdk
import com.tapjoy.Tapjoy
import com.unity3d.ads.UnityAds
import pellevan.saypromo.SayPromo
import pellevan.shared.util.trimOrNullIfBlank

object SdkVersions {
    @JvmStatic
    val adColony: String
        get() = AdColony.getSDKVersion().trimOrNullIfBlank() ?: "4.8.0"

    @JvmStatic
    val amazon: String
        get() = AdRegistration.getVersion().split("-").get(2)

    @JvmStatic
    val chartBoost: String
        get() = Chartboost.getSDKVersion()

    @JvmStatic
    val facebook: String
        get() = Utils.getString(com.facebook.ads.BuildConfig::class.java, "VERSION_NAME") ?: ""

    @JvmStatic
    val fyber: String
        get() = InneractiveAdManager.getVersion()

    @JvmStatic
    val google: String
        get() = MobileAds.getVersion().toString()

    @JvmStatic
    val inMobi: String
        get() = InMobiSdk.getVersion()

    @JvmStatic
    val ironSource: String
        get() = IronSourceUtils.getSDKVersion()

    @JvmStatic
    val mintegral: String
        get() = (Utils.getString(MBConfiguration::class.java, "SDK_VERSION") ?: "").replace("MAL_", "")

    @JvmStatic
    val ogury: String
        get() = Ogury.getSdkVersion()

    @JvmStatic
    val pangle: String
        get() = PAGSdk.getSDKVersion()

    @JvmStatic
    val sayPromo: String
        get() = SayPromo.Version.getName()

    @JvmStatic
    val smaato: String
        get() = SmaatoSdk.getVersion()

    @JvmStatic
    val tapJoy: String
        get() = Tapjoy.getVersion()

    @JvmStatic
    val unity: String
        get() = UnityAds.getVersion()

    @JvmStatic
    val vungle: String
        get() = Utils.getString(com.vungle.warren.BuildConfig::class.java, "VERSION_NAME") ?: ""

    @JvmStatic
    val bidMachine: String
        get() = "2.2.0"
}
