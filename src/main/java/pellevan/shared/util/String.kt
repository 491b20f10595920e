package pellevan.shared.util

/**
 * Null for null, empty or whitespace-only input, otherwise the input trimmed. The property and the
 * function do the same; callers use both forms.
 */
val String?.trimOrNullIfBlank: String?
    get() = trimOrNullIfBlank()

/**
 * Both forms share this one body. For example, "  a " gives "a", and "   " gives null.
 */
fun String?.trimOrNullIfBlank(): String? = if (isNullOrBlank()) null else trim()

/**
 * An empty string for null; a property, so `x.orEmpty` reads as a value.
 */
val String?.orEmpty: String
    get() = this ?: ""

/**
 * Null counts as empty, so one check serves values that may be missing.
 */
fun CharSequence?.isEmpty(): Boolean = this == null || length == 0
