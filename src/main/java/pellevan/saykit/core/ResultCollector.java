/*
 * Flow collector that ignores each emitted value and passes its continuation to
 * BillingServiceWrapper.handleEmission for the owning wrapper.
 */
package pellevan.saykit.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

final class ResultCollector implements FlowCollector {

    final BillingServiceWrapper owner;

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object result = BillingServiceWrapper.handleEmission(this.owner, continuation);
        // The suspension marker is returned as is so the coroutine suspends. Any other result
        // counts as finished and becomes Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    ResultCollector(BillingServiceWrapper billingServiceWrapper) {
        this.owner = billingServiceWrapper;
    }
}
