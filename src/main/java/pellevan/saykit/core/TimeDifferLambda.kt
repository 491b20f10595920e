/*
 * Builds a new TimeDiffer from the ServiceLocator dependencies on each call.
 */
package pellevan.saykit.core

import pellevan.shared.common.TimeDiffer

internal object TimeDifferLambda : () -> Any {
    override fun invoke(): Any = TimeDiffer(ServiceLocator.dependencies)
}
