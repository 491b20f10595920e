package pellevan.saykit.core

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds the flow that TickerLoop emits its ticks on; each tick asks for a live-updates ping.
 */
internal class TickFlowHolder {
    /**
     * No replay: a tick emitted while nobody collects is dropped, not kept for a later collector.
     */
    private val tickFlow = MutableSharedFlow<Unit>()

    fun getTickFlow(): MutableSharedFlow<Unit> = tickFlow
}
