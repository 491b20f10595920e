package pellevan.saykit.core

import android.os.Bundle
import com.facebook.FacebookSdk

/**
 * The third-party SDKs SayKit reports to: Crashlytics, Firebase Analytics and Facebook app events.
 */
internal object Initializer {
    /**
     * Guarded by start's lock.
     */
    private var started = false

    /**
     * Null until the Facebook SDK has started: its logger cannot be built before, so Facebook
     * events sent earlier, or when the app has no Facebook app id, are dropped.
     */
    @Volatile
    private var facebook: FacebookEventLogger? = null

    /**
     * Looked up on every use, not cached here.
     */
    private val crashReporter: CrashReporter
        get() = ServiceLocator.crashReporter.value

    private val firebaseAnalytics: FirebaseAnalyticsWrapper
        get() = ServiceLocator.firebaseAnalytics.value

    /**
     * The init sequence and Bootstrap.startSessionServices both call this; only the first call
     * starts the SDKs. Facebook throws when the manifest has no app id: that is reported and the
     * rest of SayKit goes on without Facebook.
     */
    @Synchronized
    fun start() {
        if (started) return
        // Set before the attempt, so a failed Facebook start still counts as started and is never
        // retried.
        started = true

        val application = ServiceLocator.application.value
        try {
            @Suppress("DEPRECATION")
            FacebookSdk.sdkInitialize(application)
            // Assigned only after sdkInitialize returns, so facebook stays null when it threw.
            facebook = FacebookEventLogger { application }
        } catch (e: Throwable) {
            // The failure goes to the log, the event stream and the crash reporter, and it is not
            // rethrown.
            ServiceLocator.sdkLogger.value.logError("[Initializer][start]", e)
            ServiceLocator.eventReporter.value.logEvent("sk_debug", extra = "[Initializer][start]", extra2 = e.message)
            crashReporter.recordException(e)
        }
    }

    /**
     * Asks the Facebook SDK itself rather than the started flag.
     */
    fun isFacebookInitialized(): Boolean = FacebookSdk.isInitialized()

    fun logCrashlytics(message: String) = crashReporter.log(message)

    fun recordException(throwable: Throwable) = crashReporter.recordException(throwable)

    fun setCrashlyticsKey(key: String, value: String) = crashReporter.setCustomKey(key, value)

    fun setFirebaseUserProperty(name: String, value: String) = firebaseAnalytics.setUserProperty(name, value)

    /**
     * Firebase events have no value to sum; only the parameters go with the name.
     */
    fun logFirebaseEvent(name: String, valueToSum: Float, params: Bundle?) =
        firebaseAnalytics.logEventBundle(params, name)

    fun logFacebookEvent(name: String, valueToSum: Float, params: Bundle?) {
        // valueToSum is widened to Double. The event is dropped while facebook is null.
        facebook?.logValueEvent(name, valueToSum.toDouble(), params)
    }

    /**
     * A milestone such as tutorial_completed, as a Facebook event; recordEvent sends the same
     * milestone to Firebase.
     */
    fun logEvent(name: String) {
        facebook?.logEvent(null, name)
    }

    fun recordEvent(name: String) = firebaseAnalytics.logEvent(name, null)

    /**
     * The revenue of one ad impression, in USD, as a Firebase event.
     */
    fun trackRevenue(revenue: Float) {
        val params = Bundle().apply {
            putFloat("value", revenue)
            putString("currency", "USD")
        }
        firebaseAnalytics.logEventBundle(params, "ads_earnings")
    }

    /**
     * A paid ad impression as Firebase's ad_impression event, with the parameters Firebase
     * defines for it.
     */
    fun reportImpression(network: String?, adUnitId: String?, format: String?, revenue: Float) {
        val params = Bundle().apply {
            // Every impression reported here names the same platform.
            putString("ad_platform", "appLovin")
            putString("ad_source", network)
            putString("ad_unit_name", adUnitId)
            putString("ad_format", format)
            // The Float is widened, e.g. 0.1f becomes 0.10000000149011612.
            putDouble("value", revenue.toDouble())
            putString("currency", "USD")
        }
        firebaseAnalytics.logEventBundle(params, "ad_impression")
    }

    /**
     * Sends the Facebook events queued during init.
     */
    fun flush() {
        // Does nothing while facebook is null, so nothing is sent if Facebook never started.
        facebook?.flush()
    }
}
