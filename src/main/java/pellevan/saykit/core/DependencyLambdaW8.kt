package pellevan.saykit.core

/**
 * Zero-argument factory for the session serializer, built from ServiceLocator.serviceRegistry().
 */
internal object DependencyLambdaW8 : () -> Any {
    override fun invoke() = SessionSerializerFactory.create(ServiceLocator.serviceRegistry())
}
