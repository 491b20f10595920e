/*
 * Logs the app instance id it receives, as a warning when null and as debug otherwise, then stores
 * it as the Firebase client id.
 */
package pellevan.saykit.core

internal class AppInstanceIdCallback(
    private val owner: FirebaseClientIdFetcher,
) : (String?) -> Unit {
    override fun invoke(appInstanceId: String?) {
        val logString = "[AppInstanceIdTracker] appInstanceId=$appInstanceId"
        if (appInstanceId == null) owner.logger.logWarning(logString)
        else owner.logger.debug(logString)

        FirebaseClientIdFetcher.setFirebaseClientId(owner, appInstanceId)
    }
}
