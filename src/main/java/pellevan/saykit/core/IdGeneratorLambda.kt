/*
 * Supplies a newly constructed IdGenerator on each call, typed as Any.
 */
package pellevan.saykit.core

import pellevan.shared.common.IdGenerator

internal object IdGeneratorLambda : () -> Any {
    override fun invoke(): Any = IdGenerator()
}
