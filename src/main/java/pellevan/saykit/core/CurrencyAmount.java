/*
 * Immutable pair of a currency code and a double amount; the constructor takes the code first.
 */
package pellevan.saykit.core;

public final class CurrencyAmount {

    private final double amount;

    private final String code;

    public CurrencyAmount(String code, double amount) {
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
