package pellevan.saykit.core

import android.view.View
import android.view.Window

/**
 * Keeps a game's full screen while one of SayKit's dialogs is shown: the system bars stay hidden
 * (a swipe shows them only for a moment) and the dialog may lie under a display cutout.
 */
internal object WindowImmersion {
    /**
     * systemUiVisibility and these flags are deprecated from API 30, so the warning is suppressed.
     */
    @Suppress("DEPRECATION")
    fun apply(window: Window) {
        DisplayCutoutHelper.enableCutout(window)
        // The new flags are or-ed into the current ones, so flags already set on the decor view
        // stay set.
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}
