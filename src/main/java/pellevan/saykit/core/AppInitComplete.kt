package pellevan.saykit.core

/**
 * The last step of init that must finish before the session services run: the events queued
 * while the SDKs were starting go out now.
 */
internal object AppInitComplete {
    fun run() {
        // Runs once the SDKs have started, so the events queued meanwhile go out.
        Initializer.flush()
    }
}
