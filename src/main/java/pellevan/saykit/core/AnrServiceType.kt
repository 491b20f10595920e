package pellevan.saykit.core

/**
 * The exit rule that settings.anr_service_type selects by its code; Bootstrap maps each to the
 * type number that AnrTracker.handleAnr switches on.
 */
internal enum class AnrServiceType(val code: Int) {
    /**
     * The codes are settings values, so each keeps its number.
     */
    Manual(1),
    Initializer(2),
    FirstOpen(3),
    Start(4),
    KitInit(5),
    BootstrapStart(6),
}
