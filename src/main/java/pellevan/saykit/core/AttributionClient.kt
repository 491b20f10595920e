package pellevan.saykit.core

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens links outside the game (store pages, the subscription centre, the privacy policy) and
 * keeps the last support request with the crash reports.
 */
class AttributionClient internal constructor(
    private val dependencies: ReporterComponents,
) : ReporterComponents by dependencies {

    /**
     * True when an app took the link, so the caller can fall back to another form of it; a null
     * link is never handled.
     */
    fun tryHandle(url: String?): Boolean {
        if (url == null) return false
        return try {
            // The application context has no task of its own, so the link opens in a new one.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /**
     * The result is ignored, so a link that no app opens does nothing and raises no error.
     */
    fun openUrl(url: String) {
        tryHandle(url)
    }

    /**
     * A crash report sent after the player opened the support page then names that request.
     */
    fun trackSupportUrl(url: String) {
        // Each call sets the same key, so a later request replaces the earlier one.
        crashReporter.setCustomKey("support_url", url)
    }
}
