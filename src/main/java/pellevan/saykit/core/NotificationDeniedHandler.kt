/*
 * Handles a denied notification permission: logs the throwable, reports a notification_token event
 * with param1 2 and "Denied", then stores the Denied state.
 */
package pellevan.saykit.core

internal object NotificationDeniedHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        NotificationHelper.logger.logError("[NotificationManager]", e)
        NotificationHelper.eventReporter.logEvent(
            "notification_token",
            param1 = 2,
            extra = "",
            extra2 = "Denied",
        )

        NotificationHelper.permissions.set(NotificationPermission.Denied)
    }
}
