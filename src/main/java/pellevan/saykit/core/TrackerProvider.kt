package pellevan.saykit.core

internal object TrackerProvider: () -> Any? {
  override fun invoke(): Any? {
    // Each call creates a new tracker from the application context.
    return TrackerFactory.create(ServiceLocator.appContext())
  }
}
