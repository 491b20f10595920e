/*
 * Mutable purchase record holding a token, price, currency and transaction id. The strings default
 * to empty and the price to zero.
 */
package pellevan.saykit.core;

public final class PurchaseInfo {

    /**
     * The capitalised field names are the keys any reflection-based JSON mapping such as Gson's
     * would use, so renaming a field changes that format.
     */
    private String AdjustToken = "";

    private float Price;

    private String Currency = "";

    private String TransactionId = "";

    public final String getAdjustToken() {
        return this.AdjustToken;
    }

    public final String getCurrency() {
        return this.Currency;
    }

    public final float getPrice() {
        return this.Price;
    }

    public final String getTransactionId() {
        return this.TransactionId;
    }

    public final void setAdjustToken(String adjustToken) {
        this.AdjustToken = adjustToken;
    }

    public final void setCurrency(String currency) {
        this.Currency = currency;
    }

    public final void setPrice(float price) {
        this.Price = price;
    }

    public final void setTransactionId(String transactionId) {
        this.TransactionId = transactionId;
    }
}
