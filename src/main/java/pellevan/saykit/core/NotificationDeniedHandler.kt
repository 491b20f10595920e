package pellevan.saykit.core

internal object NotificationDeniedHandler : (Throwable) -> Unit {

    /**
     * Any throwable counts as a denial: it is logged, reported, and then Denied is stored.
     */
    override fun invoke(e: Throwable) {
        NotificationHelper.logger.error("[NotificationManager]", e)
        NotificationHelper.eventReporter.logEvent(
            eventName = "notification_token",
            installBeginTimestamp = 2,
            message = "",
            details = "Denied",
        )

        NotificationHelper.permissions.set(NotificationPermission.Denied)
    }
}
