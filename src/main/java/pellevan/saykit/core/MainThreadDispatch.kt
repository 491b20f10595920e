/*
 * Runs a Runnable on the main dispatcher in ServiceHolder's scope, inline when the caller is
 * already on the main thread.
 */
package pellevan.saykit.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object MainThreadDispatch {
    @JvmStatic
    fun runOnMain(runnable: Runnable) {
        val scope = ServiceHolder.getInstance()
        scope.launch(Dispatchers.Main.immediate) {
            runnable.run()
        }
    }
}
