package pellevan.saykit.core

import com.adjust.sdk.Adjust

/**
 * Attribution runs through Adjust, which counts sessions from the app's foreground changes. They
 * are forwarded only once init has reached attribution, so a session before consent is not
 * counted.
 */
internal object AttributionManager {
    /**
     * Volatile so that the change made by runAttribution is seen by onPause on any thread.
     */
    @Volatile
    private var running = false

    /**
     * Init runs while the game is in the foreground, so the session starts here.
     */
    fun runAttribution() {
        running = true
        Adjust.onResume()
    }

    @JvmStatic
    fun onPause(inBackground: Boolean) {
        if (!running) return
        // Coming back to the foreground resumes the Adjust session.
        if (inBackground) Adjust.onPause() else Adjust.onResume()
    }
}
