package pellevan.saykit.core

/**
 * A no-argument function object that reads ServiceLocator.context on each invoke, not once at
 * object load.
 */
internal object AppLifecycleMonitorFactory : () -> AppLifecycleMonitor {
   override fun invoke(): AppLifecycleMonitor = AppLifecycleMonitor.create(ServiceLocator.context)
}
