package pellevan.shared.util

import android.app.Activity

import java.lang.ref.WeakReference

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Function form of [orEmpty]. It lives here and not in String.kt, because there its JVM name would
 * clash with the getter of the `orEmpty` property.
 */
fun getOrEmpty(value: String?): String = value ?: ""

/**
 * Throws CancellationException when the calling coroutine was cancelled, so long loops and loads
 * stop at a safe point.
 */
suspend fun checkIsActive() {
    // This returns at once while the coroutine is active; it never suspends.
    currentCoroutineContext().ensureActive()
}

/**
 * The game's activity, on which the shared module shows its screens (the catalogue). Weak, so a
 * finished activity is not kept alive.
 */
internal var sharedActivity: WeakReference<Activity>? = null
    /**
     * The value can only be set through initSharedModule.
     */
    private set

/**
 * Called each time the game attaches an activity; the latest one is used from then on.
 */
fun initSharedModule(activity: Activity) {
    // The previous activity is dropped, not kept as a fallback.
    sharedActivity = WeakReference(activity)
}
