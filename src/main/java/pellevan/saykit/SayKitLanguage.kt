package pellevan.saykit

/**
 * The languages SayKit has texts for. code is the ISO 639-1 code the device locale reports;
 * unityCode is the engine's SystemLanguage value, which the override_language event carries.
 */
enum class SayKitLanguage(val code: String, val unityCode: Int) {
    /**
     * create matches by code only, and the unityCode values follow the engine's enum, not this
     * order.
     */
    Arabic("ar", 1),
    Chinese("zh", 6),
    English("en", 10),
    French("fr", 14),
    German("de", 15),
    Hindi("hi", 42),
    Italian("it", 21),
    Japanese("ja", 22),
    Korean("ko", 23),
    Portuguese("pt", 28),
    Russian("ru", 30),
    Spanish("es", 34),
    Ukrainian("uk", 38);

    companion object {
        /**
         * Returns null for a code SayKit has no texts for, so callers pick their own fallback.
         */
        fun create(code: String): SayKitLanguage? = entries.firstOrNull { it.code == code }
    }
}
