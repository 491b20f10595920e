package pellevan.saykit.core

/**
 * Zero-argument factory for the config serializer, built from ServiceLocator.jsonProvider().
 */
internal object DependencyLambdaV8 : () -> Any {
    override fun invoke() = ConfigSerializerFactory.create(ServiceLocator.jsonProvider())
}
