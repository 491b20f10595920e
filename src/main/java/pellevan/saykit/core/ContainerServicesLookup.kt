package pellevan.saykit.core

internal object ContainerServicesLookup : () -> Any {
    override fun invoke(): Any {
        // Services come from the container current at call time.
        return getContainer().provideServices()
    }
}
