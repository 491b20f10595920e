package pellevan.saykit.core

/**
 * Creates a new StorageInfo from the locator's dependencies on each call.
 */
object StorageInfoProvider : () -> Any? {

    override fun invoke(): Any {
        return StorageInfo.create(ServiceLocator.dependencies())
    }
}
