/*
 * A Gson model for one message: a code plus a text for each of thirteen languages, mapped from
 * keys such as text_en. Every parameter defaults to "", so an instance built without a value for a
 * language holds an empty string.
 */
package pellevan.saykit.core

import com.google.gson.annotations.SerializedName

/**
 * All fields are read-only, so an instance changes only by being replaced.
 */
internal class LocalizedText(
    @SerializedName("code") val code: String = "",
    @SerializedName("text_ar") val textArabic: String = "",
    @SerializedName("text_zh") val textChinese: String = "",
    @SerializedName("text_en") val textEnglish: String = "",
    @SerializedName("text_fr") val textFrench: String = "",
    @SerializedName("text_de") val textGerman: String = "",
    @SerializedName("text_hi") val textHindi: String = "",
    @SerializedName("text_it") val textItalian: String = "",
    @SerializedName("text_ja") val textJapanese: String = "",
    @SerializedName("text_ko") val textKorean: String = "",
    @SerializedName("text_pt") val textPortuguese: String = "",
    @SerializedName("text_ru") val textRussian: String = "",
    @SerializedName("text_es") val textSpanish: String = "",
    @SerializedName("text_uk") val textUkrainian: String = "",
) {
    /**
     * Returns a separate instance with the same code and all thirteen texts, passed in constructor
     * order.
     */
    fun copy(): LocalizedText = LocalizedText(
        code,
        textArabic,
        textChinese,
        textEnglish,
        textFrench,
        textGerman,
        textHindi,
        textItalian,
        textJapanese,
        textKorean,
        textPortuguese,
        textRussian,
        textSpanish,
        textUkrainian,
    )

    /**
     * Messages are keyed by code, so a loaded message replaces the stored ones with that code.
     */
    fun matches(other: LocalizedText): Boolean = code == other.code
}
