package pellevan.saykit.core

import pellevan.saykit.SayKitInAppProductCallback

/**
 * Answers the game's product checks from the billing connection.
 */
internal object InAppProducts {
    /**
     * json describes the product as the game's store plugin gives it; only its productId is used.
     */
    suspend fun fetchProduct(json: String, callback: SayKitInAppProductCallback) {
        // A JSON without productId keeps the empty default, which is still passed to isPurchased.
        val product = JsonUtils.fromJsonString(json, ProductTypeToken().type) as ProductData
        callback.invoke(ServiceLocator.billingService.value.isPurchased(product.productId))
    }
}
