package pellevan.saykit.core

/**
 * What is known about push notifications; code is the push status sent with app_start and
 * notification_token.
 */
enum class NotificationPermission(val code: Int) {
    /**
     * These codes go out in events, so changing one changes what analytics receives.
     */
    Unknown(0),
    Granted(1),
    Denied(2)
}
