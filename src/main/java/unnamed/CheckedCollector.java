/*
 * Guards a flow collector so that emissions are accepted only from the coroutine context it was
 * created in. The constructor counts the collecting context's elements once. checkContext then
 * folds a SwitchCallback of kind 2 over the emitting context and compares the resulting count with
 * that stored size, throwing when they differ.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow collector that checks each emission comes from the collecting coroutine (kotlinx
 * SafeCollector): the emitting context must hold the same elements as the collecting one, and its
 * job must be the collector's job or a scoped child of it. The per-element check is
 * SwitchCallback kind 2, folded over the emitting context.
 */
public final class CheckedCollector {
    public final FlowCollector collector;
    public final ContextView collectContext;
    public final int collectContextSize;

    public CheckedCollector(FlowCollector collector, CoroutineContext collectContext) {
        this.collector = collector;
        this.collectContext = new ContextView(collectContext);
        // Counts elements by folding: each element adds one, so an empty context gives 0.
        this.collectContextSize = collectContext.fold(0, (count, element) -> count + 1);
    }

    /** Throws when context (the emitter's) differs from the collecting context. */
    public void checkContext(CoroutineContext context) {
        int matched = (Integer) context.fold(0, new SwitchCallback(2, this));
        // Any count other than the stored size fails. For example, 2 matched elements against 3
        // collected elements throws.
        if (matched != collectContextSize) {
            throw new IllegalStateException("Flow invariant is violated:\n\t\tFlow was collected in "
                    + collectContext.context + ",\n\t\tbut emission happened in " + context
                    + ".\n\t\tPlease refer to 'flow' documentation or use 'flowOn' instead");
        }
    }
}
