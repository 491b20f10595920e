/*
 * Builds a new SystemInfo from the ServiceLocator dependencies on each call.
 */
package pellevan.saykit.core

import pellevan.shared.platform.SystemInfo

internal object SystemInfoLambda : () -> Any {
    override fun invoke(): Any = SystemInfo(ServiceLocator.dependencies)
}
