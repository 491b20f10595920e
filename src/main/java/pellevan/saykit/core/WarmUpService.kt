package pellevan.saykit.core

/**
 * Builds, off the main thread, the components whose first use reads storage: the preference
 * cache and the event queue with the events kept from the last run.
 */
internal class WarmUpService {
    /**
     * Both values are thrown away. Only the first access matters, because that access does the
     * building.
     */
    fun warmUp() {
        PreferenceStore.preferences
        ServiceLocator.eventQueue.value
    }
}
