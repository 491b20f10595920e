/*
 * Each call constructs a new AdvertisingIdManager wired to the service locator's dependencies.
 */
package pellevan.saykit.core

import pellevan.shared.manager.AdvertisingIdManager

internal object AdvertisingIdManagerFactory : () -> AdvertisingIdManager {
   override fun invoke(): AdvertisingIdManager = AdvertisingIdManager(ServiceLocator.dependencies)
}
