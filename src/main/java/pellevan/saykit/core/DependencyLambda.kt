package pellevan.saykit.core

/**
 * Zero-argument factory for the GsonSerializer, built from ServiceLocator.dependencies each time
 * it is invoked.
 */
internal object DependencyLambda : () -> Any {
    override fun invoke() = GsonSerializerFactory.create(ServiceLocator.dependencies)
}
