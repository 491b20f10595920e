/*
 * Coroutine scope whose context holds only a new Job, so all its coroutines can be cancelled
 * together.
 */
package pellevan.saykit.core

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class JobCoroutineScope internal constructor(
) : kotlinx.coroutines.CoroutineScope {
	override val coroutineContext: kotlin.coroutines.CoroutineContext = Job()
} // end class
