package pellevan.saykit.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The billing connection. Google Play Billing is not part of this build: connecting only marks
 * the wrapper ready, and every product answers "not purchased".
 */
public final class BillingServiceWrapper {
    private final ServiceRegistry registry;
    private boolean connected;

    BillingServiceWrapper(ServiceRegistry registry) {
        this.registry = registry;
    }

    /**
     * Init and every product check call this; only the first call connects.
     */
    public final synchronized void connect() {
        if (this.connected) {
            return;
        }
        this.connected = true;
        this.registry.getLogger().debug("[BillingService] connected");
    }

    public final boolean isPurchased(String productId) {
        return false;
    }

    /**
     * Entry point of ImpressionCollector. Without a billing backend no purchase state depends on
     * ad impressions, so nothing changes.
     */
    static void handleImpression(BillingServiceWrapper wrapper, ImpressionEvent event) {
    }

    /**
     * Entry point of ResultCollector; it completes at once, as there is no billing result to wait
     * for.
     */
    static Object handleEmission(BillingServiceWrapper wrapper, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
