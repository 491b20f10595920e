package pellevan.saykit

/**
 * Receives the push notification token once it is known.
 */
fun interface SayKitNotificationTokenReceivedCallback {
    /**
     * The token is non-null by its type, so callers need no null check.
     */
    fun invoke(token: String)
}
