/*
 * A provider that builds a fresh SayPromo from the ServiceLocator dependencies on every
 * invocation.
 */
package pellevan.saykit.core

import pellevan.saypromo.SayPromo

internal object SayPromoProviderLambda : Function0<Any?> {
    override fun invoke(): Any? = SayPromo(ServiceLocator.dependencies)
}
