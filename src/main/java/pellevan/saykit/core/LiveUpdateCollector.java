package pellevan.saykit.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards each flow value to the wrapper as a live update.
 */
final class LiveUpdateCollector implements FlowCollector<Object> {
    final BillingServiceWrapper wrapper;

    LiveUpdateCollector(BillingServiceWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * A collector gets values one at a time, so handleLiveUpdate never runs twice at once for this
     * collector.
     */
    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        // Values that are not LiveUpdate fail here with ClassCastException.
        BillingServiceWrapper.handleLiveUpdate(this.wrapper, (LiveUpdate) value);
        // Returns at once and never suspends.
        return Unit.INSTANCE;
    }
}
