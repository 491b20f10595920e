/*
 * Mutable receipt with a float price that defaults to zero and a currency and transaction id that
 * default to empty strings.
 */
package pellevan.saykit.core;

public final class PurchaseReceipt {
    private float price;
    private String currency = "";
    /**
     * The underscored name is the key a reflection-based JSON mapping would use, so renaming it
     * changes that format.
     */
    private String transaction_id = "";

    public final String getCurrency() {
        return this.currency;
    }

    public final float getPrice() {
        return this.price;
    }

    public final String getTransaction_id() {
        return this.transaction_id;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setPrice(float price) {
        this.price = price;
    }

    public final void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }
}
