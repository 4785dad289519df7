/*
 * Adapts a kotlinx FlowCollector to ActionHandler, so each invoked value is emitted to the wrapped
 * collector with the continuation passed through.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A kotlinx FlowCollector seen as an ActionHandler: each value is emitted to it.
 */
public final class CollectorHandler implements ActionHandler {
    public final FlowCollector collector;

    public CollectorHandler(FlowCollector collector) {
        this.collector = collector;
    }

    /** collector itself when it is an ActionHandler, otherwise one passing values to it. */
    public static ActionHandler of(FlowCollector collector) {
        // A collector that already implements ActionHandler is returned as it is, so wrappers
        // never stack.
        return collector instanceof ActionHandler ? (ActionHandler) collector : new CollectorHandler(collector);
    }

    @Override
    public Object invoke(Object value, Continuation continuation) {
        // Returns emit's result unchanged, which may be the coroutine suspension marker.
        return collector.emit(value, continuation);
    }
}
