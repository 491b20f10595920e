package pellevan.saykit.core

/**
 * Unlike the other factories here, this needs no context; it calls create on every invoke.
 */
internal object ClockProviderFactory : () -> ClockProvider {
   override fun invoke(): ClockProvider = ClockProvider.create()
}
