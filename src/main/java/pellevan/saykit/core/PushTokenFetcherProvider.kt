/*
 * Each invoke returns PushTokenFetcherFactory.create's result, typed only as Any?.
 */
package pellevan.saykit.core

internal object PushTokenFetcherProvider: () -> Any? {
    override fun invoke(): Any? {
        return PushTokenFetcherFactory.create()
    }
}
