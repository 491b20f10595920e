package pellevan.saykit.core

internal object SdkProviderFactory : () -> Any {
    override fun invoke(): Any {
        // Creates a new provider on each invocation.
        return SdkProvider.create()
    }
}
