package pellevan.saykit.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import java.util.concurrent.atomic.AtomicReference
import pellevan.saykit.SayKitNotificationTokenReceivedCallback

/**
 * Push notifications: the channel, the FCM token and the game's token callback. The token and the
 * permission state live in memory only; FCM hands out the same token again on the next start.
 */
internal object NotificationHelper {
    /**
     * Channel settings belong to the id, so a new id gives a new channel, and the user's settings
     * on the old one do not carry over.
     */
    private const val CHANNEL_ID = "saykit_default"
    private const val CHANNEL_NAME = "Notifications"

    val logger: SdkLogger
        get() = ServiceLocator.sdkLogger.value

    val eventReporter: EventReporter
        get() = ServiceLocator.eventReporter.value

    /**
     * Stays Unknown until a token arrives or the fetch fails.
     */
    val permissions = AtomicReference(NotificationPermission.Unknown)

    /**
     * Empty means no token yet.
     */
    @Volatile
    private var token = ""

    @Volatile
    private var callback: SayKitNotificationTokenReceivedCallback? = null

    /**
     * Counts the tokens received, so a later token can be told from the first one.
     */
    @Volatile
    var generation = 0
        private set

    fun getToken(): String = token

    fun currentCallback(): SayKitNotificationTokenReceivedCallback? = callback

    /**
     * A token that arrived before the game registered its callback is handed over at once.
     */
    fun setTokenReceivedCallback(callback: SayKitNotificationTokenReceivedCallback?) {
        this.callback = callback
        // With no token yet, the callback is handed one later by onToken.
        if (token.isNotEmpty()) {
            ServiceLocator.safeCallbacks.value.safeInvoke(TokenCallbackNotifier)
        }
    }

    /**
     * Channels exist from Android O (API 26); older devices only fetch the token. A failed fetch
     * is stored as Denied by NotificationDeniedHandler.
     */
    fun createChannel() {
        // Creating a channel again with the same id changes nothing but its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = ServiceLocator.application.value.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // The token is fetched on every API level, after the channel exists.
        PushTokenFetcherFactory.create().fetchToken(::onToken, NotificationDeniedHandler)
    }

    private fun onToken(value: String?) {
        // A null token is stored as empty, which setTokenReceivedCallback treats as no token.
        token = value.orEmpty()
        generation++
        permissions.set(NotificationPermission.Granted)
        // Sends the token itself as extra, with the Granted code 1.
        eventReporter.logEvent(
            "notification_token",
            param1 = NotificationPermission.Granted.code,
            extra = token,
            extra2 = NotificationPermission.Granted.name,
        )
        ServiceLocator.safeCallbacks.value.safeInvoke(TokenCallbackNotifier)
    }
}
