package pellevan.saykit.core

import android.os.Bundle

/**
 * Reports ad revenue to Facebook as purchases. Impression revenue is tiny, so it is summed in
 * preferences (surviving restarts) and sent once the sum reaches one cent.
 */
internal object AdRevenueReporter {
    private const val MIN_PURCHASE = 0.01f

    fun report(revenue: Float) {
        val runtime = SayKitInitializer.getRemoteConfig().runtime
        // When either remote switch is off, the revenue is dropped and is not added to the sum.
        if (runtime.disable_fb_purchase_manager != 0 || runtime.fb_purchase_ads_revenue == 0) return

        val sum = PreferenceStore.fbPurchaseCpmSum + revenue
        // With 0.004 and then 0.007, the sum 0.004 is stored, then 0.011 is sent and the sum goes
        // back to zero.
        if (sum < MIN_PURCHASE) {
            PreferenceStore.fbPurchaseCpmSum = sum
            return
        }
        PreferenceStore.fbPurchaseCpmSum = 0f
        val params = Bundle().apply { putString("fb_currency", "USD") }
        Initializer.logFacebookEvent("fb_mobile_purchase", sum, params)
    }
}
