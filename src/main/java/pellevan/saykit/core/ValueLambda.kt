/*
 * Zero-argument function that calls ClockStubFactory.create() again on each invoke.
 */
package pellevan.saykit.core

internal object ValueLambda : Function0<Any?> {
	override fun invoke(): Any? {
		return ClockStubFactory.create()
	}
}
