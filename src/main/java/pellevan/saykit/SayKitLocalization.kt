package pellevan.saykit

/**
 * Result of getLocalization. The subtype tells the game whether the text is in the current
 * language (Translated), fell back to English (Default) or has no message at all (NotFound, with
 * an empty value).
 */
sealed class SayKitLocalization(val key: String, val value: String) {
    /**
     * NotFound always has an empty value, so tell it apart by its subtype, not by its value.
     */
    class NotFound(key: String) : SayKitLocalization(key, "")
    class Translated(key: String, value: String) : SayKitLocalization(key, value)
    class Default(key: String, value: String) : SayKitLocalization(key, value)
}
