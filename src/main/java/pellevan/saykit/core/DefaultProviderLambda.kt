/*
 * Each invocation returns a new DefaultProvider instance.
 */
package pellevan.saykit.core

internal object DefaultProviderLambda : () -> Any {
    override fun invoke(): Any = DefaultProvider()!!
}
