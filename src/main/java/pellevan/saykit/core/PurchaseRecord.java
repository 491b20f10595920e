/*
 * Immutable pair of a string code and a double amount, set once in the constructor and visible
 * only inside this package.
 */
package pellevan.saykit.core;

final class PurchaseRecord {
    private final double amount;

    private final String code;

    public PurchaseRecord(String code, double amount) {
        this.code = code;
        this.amount = amount;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getCode() {
        return this.code;
    }
}
