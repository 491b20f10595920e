/*
 * Action that marks the install referrer as sent through Bootstrap.
 */
package pellevan.saykit.core

internal object MarkInstallReferrerSentAction : () -> Unit {
    override fun invoke() {
        Bootstrap.markInstallReferrerSent()
    }
}
