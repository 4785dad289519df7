/*
 * Holds static helpers. getText only passes a flow and a coroutine context to RequestFlows.flowOn
 * and returns the result unchanged.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

/** Static helpers (grab-bag: owners add the members their files call). */
public final class Util {
    private Util() {
    }

    /** flow run on dispatcher (kotlinx flowOn). */
    public static Flow getText(Flow flow, CoroutineContext dispatcher) {
        return RequestFlows.flowOn(flow, dispatcher);
    }
}
