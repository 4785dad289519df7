/*
 * Collection goes only through ActionHandler. The kotlinx collect overload wraps its FlowCollector
 * with CollectorHandler.of and calls the ActionHandler form, so an implementation writes just that
 * one method.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A cold flow (kotlinx Flow) as the files write one: collect hands each value to an
 * ActionHandler. A kotlinx collector is wrapped in one, so kotlinx and Kotlin code collect these
 * flows like any other.
 */
public interface Flow extends kotlinx.coroutines.flow.Flow {

    Object collect(ActionHandler collector, Continuation continuation);

    @Override
    default Object collect(FlowCollector collector, Continuation continuation) {
        return collect(CollectorHandler.of(collector), continuation);
    }
}
