package pellevan.saykit.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards each flow value to the wrapper as an impression.
 */
final class ImpressionCollector implements FlowCollector<Object> {
    final BillingServiceWrapper wrapper;

    ImpressionCollector(BillingServiceWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        // Values that are not ImpressionEvent fail here with ClassCastException.
        BillingServiceWrapper.handleImpression(this.wrapper, (ImpressionEvent) value);
        // Returns at once and never suspends.
        return Unit.INSTANCE;
    }
}
