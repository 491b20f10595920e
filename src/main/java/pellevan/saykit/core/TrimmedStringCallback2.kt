/*
 * Wraps a callback taking String? so each incoming String passes through trimOrNullIfBlank before
 * being forwarded.
 */
package pellevan.saykit.core

import pellevan.shared.util.trimOrNullIfBlank

internal class TrimmedStringCallback2(
    private val callback: Function1<String?, Unit>,
) : Function1<String, Unit> {
    override fun invoke(value: String) = callback(value.trimOrNullIfBlank)
}
