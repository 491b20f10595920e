/*
 * Called with the save-mode flag, it logs one sk_save_mode analytics event through the owner's
 * tracker, tagged enabled or disabled.
 */
package pellevan.saykit.core

internal class SaveModeListener(
    private val owner: SessionTracker
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        owner.analyticsTracker.logEvent(
            "sk_save_mode",
            extra = if (isEnabled) "save_mode_enabled" else "save_mode_disabled"
        )
    }
}
