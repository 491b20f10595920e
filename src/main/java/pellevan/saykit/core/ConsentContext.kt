package pellevan.saykit.core

/**
 * What UnityConsentLauncher needs to show its dialog and report a missing activity.
 */
internal interface ConsentContext {
    val logger: SdkLogger
    val eventReporter: EventReporter
    /**
     * The dialog the launcher shows; ConsentManager supplies it from ServiceLocator.
     */
    val configurable: ConsentDialog
}
