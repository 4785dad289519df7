/*
 * Wraps kotlinx combine of two flows. The combined flow is built once in the constructor and every
 * collect delegates to it, so each collection collects both sources afresh. transform must be a
 * Function3 that takes both latest values and a continuation, the shape CombineLambda has.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The latest values of two flows combined by transform (kotlinx combine): a new value each time
 * either flow emits, once both have.
 */
public final class CombinedFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow first;
    public final kotlinx.coroutines.flow.Flow second;
    public final Object transform;
    private final kotlinx.coroutines.flow.Flow flow;

    @SuppressWarnings("unchecked")
    public CombinedFlow(kotlinx.coroutines.flow.Flow first, kotlinx.coroutines.flow.Flow second, Object transform) {
        this.first = first;
        this.second = second;
        this.transform = transform;
        this.flow = FlowKt.combine(first, second, (Function3) transform);
    }

    @Override
    public Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
