package pellevan.saykit.core

import pellevan.shared.util.trimOrNullIfBlank

// Trims the String? arg with trimOrNullIfBlank before invoking the original lambda.
internal class TrimmedStringCallback(
    private val callback: (String?) -> Unit,
) : (String?) -> Unit {
    /**
     * Blank or whitespace-only input reaches the callback as null, other input trimmed.
     */
    override fun invoke(s: String?) {
        callback(s.trimOrNullIfBlank)
    }
}
