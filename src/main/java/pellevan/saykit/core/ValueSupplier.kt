/*
 * On each call, returns the result of SessionStubFactory.create().
 */
package pellevan.saykit.core

internal object ValueSupplier : () -> Any {

    override fun invoke() = SessionStubFactory.create()
}
