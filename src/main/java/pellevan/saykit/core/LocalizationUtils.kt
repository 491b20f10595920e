package pellevan.saykit.core

/**
 * Looks up SDK texts (popup titles and buttons) among the remote config's game messages.
 */
internal object LocalizationUtils {
    /**
     * The text in the current language, English when it has no translation, and an empty string
     * when the config has no such message.
     */
    fun get(repository: AdsRepositoryHolder, key: String): String {
        // The cast throws ClassCastException for any other AdsRepositoryHolder.
        return (repository as LocalizationManager).getLocalization(key, null, null, null, null, null).value
    }
}
