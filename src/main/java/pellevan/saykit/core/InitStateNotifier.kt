package pellevan.saykit.core

import pellevan.saykit.SayKitInitState

/**
 * Passes one init state to the game's callback; nothing happens when none is registered.
 */
internal class InitStateNotifier(private val state: SayKitInitState) : () -> Unit {
    override fun invoke() {
        // The callback is read when this runs, not when it is built.
        SayKitInitializer.getInitStateChangedCallback()?.invoke(state)
    }
}
