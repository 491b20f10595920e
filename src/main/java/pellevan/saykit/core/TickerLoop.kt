package pellevan.saykit.core

import kotlin.time.Duration

import kotlinx.coroutines.delay

import pellevan.shared.util.checkIsActive

internal class TickerLoop internal constructor(
	public val flowSource: TickFlowHolder,
	public val interval: Duration
) {
	// Emits a tick, then waits for the interval, over and over
	public suspend fun run(
	): kotlin.Unit {
		while (true) {
			checkIsActive()
			this.flowSource.getTickFlow().emit(Unit)
			delay(this.interval)
		}
	} // end fun
} // end class
