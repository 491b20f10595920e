/*
 * Resolves a message key from the remote config's game_messages into a SayKitLocalization for the
 * language reported by tracker, which comes through the delegated LocalizationDependencies.
 * getLocalization picks one matching message at random. For English it formats the English text
 * directly; for other languages it hands the localized text and the English text to
 * buildLocalization, which falls back to English when the translation is empty. Every path fills
 * placeholders {1} to {5} through formatPlaceholders. hasMessage runs the same code match, so a
 * true answer means getLocalization finds a message against the same config.
 */
package pellevan.saykit.core

import kotlin.text.replace
import pellevan.saykit.SayKitLanguage
import pellevan.saykit.SayKitLocalization
import pellevan.shared.util.isEmpty

internal class LocalizationManager(
    delegate: LocalizationDependencies,
) : AdsRepositoryHolder, LocalizationDependencies by delegate {

    fun getLocalization(
        key: String,
        parameter1: String?,
        parameter2: String?,
        parameter3: String?,
        parameter4: String?,
        parameter5: String?,
    ): SayKitLocalization {
        // getConfig is called on every lookup, so the result follows whatever config it returns at
        // that moment.
        val messages = RemoteConfigManager.getConfig()
            .game_messages
            .filter { it.code == key }

        if (messages.isEmpty()) {
            return SayKitLocalization.NotFound(key)
        }

        // When several entries share a code, each call may pick a different one, so repeated
        // lookups of the same key can vary.
        val message = messages.random()

        // There is no else branch, so the when must cover every SayKitLanguage and a new language
        // needs its own branch here. English never falls back and always yields Translated, even
        // when its text is empty.
        return when (tracker.language) {
            SayKitLanguage.Arabic -> buildLocalization(
                key, message.textArabic, message.textEnglish,
                parameter1, parameter2, parameter3, parameter4, parameter5,
            )

            SayKitLanguage.Chinese -> buildLocalization(
                key, message.textChinese, message.textEnglish,
                parameter1, parameter2, parameter3, parameter4, parameter5,
            )

            SayKitLanguage.English -> {
                val value = message.textEnglish.formatPlaceholders(
                    parameter1 = parameter1,
                    parameter2 = parameter2,
                    parameter3 = parameter3,
                    parameter4 = parameter4,
                    parameter5 = parameter5,
                )
                SayKitLocalization.Translated(key, value)
            }

            SayKitLanguage.French -> buildLocalization(
                key, message.textFrench, message.textEnglish,
                parameter1, parameter2, parameter3, parameter4, parameter5,
            )

            SayKitLanguage.German -> buildLocalization(
                key, message.textGerman, message.textEnglish,
                parameter1, parameter2, parameter3, parameter4, parameter5,
            )

            SayKitLanguage.Hindi -> buildLocalization(
                key, message.textHindi, message.textEnglish,
                parameter1, parameter2, parameter3, parameter4, parameter5,
            )

            SayKitLanguage.Italian -> buildLocalization(
                key, message.textItalian, message.textEnglish,
                parameter1, parameter2, parameter3, parameter4, parameter5,
            )

            SayKitLanguage.Japanese -> buildLocalization(
                key, message.textJapanese, message.textEnglish,
                parameter1, parameter2, parameter3, parameter4, parameter5,
            )

            SayKitLanguage.Korean -> buildLocalization(
                key, message.textKorean, message.textEnglish,
                parameter1, parameter2, parameter3, parameter4, parameter5,
            )

            SayKitLanguage.Portuguese -> buildLocalization(
                key, message.textPortuguese, message.textEnglish,
                parameter1, parameter2, parameter3, parameter4, parameter5,
            )

            SayKitLanguage.Russian -> buildLocalization(
                key, message.textRussian, message.textEnglish,
                parameter1, parameter2, parameter3, parameter4, parameter5,
            )

            SayKitLanguage.Spanish -> buildLocalization(
                key, message.textSpanish, message.textEnglish,
                parameter1, parameter2, parameter3, parameter4, parameter5,
            )

            SayKitLanguage.Ukrainian -> buildLocalization(
                key, message.textUkrainian, message.textEnglish,
                parameter1, parameter2, parameter3, parameter4, parameter5,
            )
        }
    }

    /**
     * Returns Default with the formatted English text when isEmpty reports the localized text as
     * empty, and otherwise Translated with the formatted localized text; both get the same
     * parameters.
     */
    private fun buildLocalization(
        key: String,
        localizedValue: String,
        defaultValue: String,
        parameter1: String?,
        parameter2: String?,
        parameter3: String?,
        parameter4: String?,
        parameter5: String?,
    ): SayKitLocalization {
        return if (localizedValue.isEmpty()) {
            val value = defaultValue.formatPlaceholders(
                parameter1 = parameter1,
                parameter2 = parameter2,
                parameter3 = parameter3,
                parameter4 = parameter4,
                parameter5 = parameter5,
            )
            SayKitLocalization.Default(key, value)
        } else {
            val value = localizedValue.formatPlaceholders(
                parameter1 = parameter1,
                parameter2 = parameter2,
                parameter3 = parameter3,
                parameter4 = parameter4,
                parameter5 = parameter5,
            )
            SayKitLocalization.Translated(key, value)
        }
    }

    /**
     * Uses the same code match as getLocalization but does not pick or format a message.
     */
    fun hasMessage(key: String): Boolean {
        return RemoteConfigManager.getConfig()
            .game_messages
            .any { it.code == key }
    }

    /**
     * Replaces every occurrence of each placeholder in order {1} to {5}, and a null parameter
     * leaves its placeholder as written. For example, "Level {1} of {2}" with 3 and 10 gives
     * "Level 3 of 10". Because the replacement is sequential, a parameter1 that contains {2} is
     * itself replaced by parameter2.
     */
    private fun String.formatPlaceholders(
        parameter1: String?,
        parameter2: String?,
        parameter3: String?,
        parameter4: String?,
        parameter5: String?,
    ): String {
        var result = this
        if (parameter1 != null) result = result.replace("{1}", parameter1)
        if (parameter2 != null) result = result.replace("{2}", parameter2)
        if (parameter3 != null) result = result.replace("{3}", parameter3)
        if (parameter4 != null) result = result.replace("{4}", parameter4)
        if (parameter5 != null) result = result.replace("{5}", parameter5)
        return result
    }
}
