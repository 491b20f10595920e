package pellevan.saykit.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// Runs its coroutines one at a time on the IO dispatcher.
internal class SerialIoScope : CoroutineScope {
    /**
     * Parallelism of one keeps launched writes in launch order; SupervisorJob keeps one failed
     * write from cancelling later ones.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO.limitedParallelism(1)
}
