/*
 * Sends one analytics event for each bundled ad or attribution SDK, with the SDK named in the
 * event type and its version string as the payload. StubComponents is delegated to the wrapped
 * instance, and that is how analyticsTracker is reached. Events go out in the order written. The
 * Adjust and AppLovin versions come from those SDKs, and the rest come from SdkVersions.
 */
package pellevan.saykit.core

import com.adjust.sdk.Adjust
import com.applovin.sdk.AppLovinSdk
import pellevan.applovin.adapters.SdkVersions

internal class SdkVersionReporter internal constructor(
    private val delegate: StubComponents,
) : StubComponents by delegate {

    fun reportSdkVersions() {
        fun report(eventType: String, version: String?) {
            EventTrackerUtils.logEvent(analyticsTracker, eventType, false, false, null, null, 0, 0, 0, version, null, 3582)
        }

        // Removes each lowercase "android" substring from the Adjust version string before
        // reporting it.
        report("sdk_adjust", Adjust.getSdkVersion().replace("android", "", ignoreCase = false))
        report("sdk_applovin", AppLovinSdk.VERSION)
        report("sdk_adcolony", SdkVersions.adColony)
        report("sdk_admob", SdkVersions.google)
        report("sdk_amazon", SdkVersions.amazon)
        report("sdk_bidmachine", SdkVersions.bidMachine)
        report("sdk_bytedance", SdkVersions.pangle)
        report("sdk_chartboost", SdkVersions.chartBoost)
        report("sdk_facebook", SdkVersions.facebook)
        report("sdk_fyber", SdkVersions.fyber)
        report("sdk_inmobi", SdkVersions.inMobi)
        report("sdk_ironsource", SdkVersions.ironSource)
        report("sdk_mintegral", SdkVersions.mintegral)
        report("sdk_ogury", SdkVersions.ogury)
        report("sdk_saypromo", SdkVersions.sayPromo)
        report("sdk_smaato", SdkVersions.smaato)
        report("sdk_tapjoy", SdkVersions.tapJoy)
        report("sdk_unity", SdkVersions.unity)
        report("sdk_vungle", SdkVersions.vungle)
    }
}
