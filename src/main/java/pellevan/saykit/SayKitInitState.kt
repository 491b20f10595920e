/*
 * Ordered init stages, each with a progress fraction and a 1-based step number.
 */
package pellevan.saykit

enum class SayKitInitState(val progress: Float, val number: Int) {
    None(0.0f, 1),
    Platform(0.2f, 2),
    RemoteConfig(0.3f,3),
    Consent(0.4f, 4),
    Idfa(0.6f, 5),
    Gdpr(0.8f, 6),
    Done(1.0f, 7)
}
