package pellevan.saykit.core

/**
 * Gives app_start the push status NotificationHelper has reached so far.
 */
class PushStatusManager {
    /**
     * Read fresh each time: 0 before any result, 1 once a token has arrived.
     */
    val pushStatus: Int
        get() = NotificationHelper.permissions.get().code
}
