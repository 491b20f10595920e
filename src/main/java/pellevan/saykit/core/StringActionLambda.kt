/*
 * A suspend function object that triggers a manual remote config reload with its action string.
 */
package pellevan.saykit.core

import kotlinx.coroutines.CoroutineScope

internal class StringActionLambda(private val action: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigManager.reloadConfigManually(action)
    }
}
