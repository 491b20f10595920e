package pellevan.saykit.core;

/**
 * The product a game asks about, read by Gson from the JSON it passes to checkInAppProduct.
 */
public final class ProductData {
    /**
     * Gson fills this by field name, so renaming the field breaks the read.
     */
    private String productId = "";

    public final String getProductId() {
        return this.productId;
    }
}
