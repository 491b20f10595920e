/*
 * Returns a newly constructed CurrentDuration each time the function is invoked.
 */
package pellevan.saykit.core

import pellevan.shared.platform.CurrentDuration

object CurrentDurationProvider : () -> Any? {

    override fun invoke(): Any {
        return CurrentDuration()
    }
}
