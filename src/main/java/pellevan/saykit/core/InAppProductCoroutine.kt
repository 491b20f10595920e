/*
 * A coroutine body that fetches one in-app product by id and passes the callback along; the scope
 * is unused.
 */
package pellevan.saykit.core

import kotlinx.coroutines.CoroutineScope
import pellevan.saykit.SayKitInAppProductCallback

internal class InAppProductCoroutine(
    private val productId: String,
    private val callback: SayKitInAppProductCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InAppProducts.fetchProduct(productId, callback)
    }
}
