/*
 * Builds a new AdvertisingClient from the service locator's dependencies on each call.
 */
package pellevan.saykit.core

import pellevan.shared.platform.AdvertisingClient

internal object AdvertisingClientFactory : () -> AdvertisingClient {
   override fun invoke(): AdvertisingClient = AdvertisingClient(ServiceLocator.dependencies)
}
