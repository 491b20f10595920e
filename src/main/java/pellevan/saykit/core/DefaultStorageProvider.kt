/*
 * Each invoke returns the analytics factory's product for ServiceLocator.dependencies, typed as
 * Any?.
 */
package pellevan.saykit.core

internal object DefaultStorageProvider : () -> Any? {
    override fun invoke(): Any? {
        return FirebaseAnalyticsFactory.create(ServiceLocator.dependencies)
    }
}
