/*
 * A Function0 object whose invoke returns ConfigFactory.create(), declared as a nullable Any.
 */
package pellevan.saykit.core

internal object ConfigFactoryProvider : Function0<Any?> {
    override fun invoke() = ConfigFactory.create()
}
