/*
 * Supplies a new CurrentDateTime built from ServiceLocator.dependencies on every invocation.
 */
package pellevan.saykit.core

import pellevan.shared.common.CurrentDateTime

object CurrentDateTimeProvider : () -> Any? {

    override fun invoke(): Any {
        return CurrentDateTime(ServiceLocator.dependencies)
    }
}
