/*
 * Returns ConfigFactory.create() output each time it is invoked, typed as Any.
 */
package pellevan.saykit.core

internal object SessionProviderLambda : () -> Any {
    override fun invoke(): Any = ConfigFactory.create()
}
