/*
 * Creates a new BillingServiceWrapper for the given registry on every call.
 */
package pellevan.saykit.core;

public abstract class BillingServiceFactory {
    public static final BillingServiceWrapper create(ServiceRegistry registry) {
        return new BillingServiceWrapper(registry);
    }
}
