/*
 * Stateless helpers that show state flows as read-only and move flows onto a dispatcher through
 * RequestFlows.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Static flow helpers of many areas. Members are added by whoever needs one.
 */
public final class FlowUtils {

    private FlowUtils() {
    }

    /** state seen read-only (kotlinx asStateFlow()). */
    public static ReadOnlyFlow asReadOnly(StateFlow state) {
        return new ReadOnlyState(state);
    }

    /** A state holder seen as a read-only state flow. */
    public static ReadOnlyFlow asFlow(ValueHolder state) {
        // The holder must also be a StateFlow; any other object fails with ClassCastException at
        // the cast.
        return new ReadOnlyState((StateFlow) state);
    }

    /** flow run on dispatcher (kotlinx flowOn). */
    public static kotlinx.coroutines.flow.Flow flowOn(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.CoroutineContext dispatcher) {
        return RequestFlows.flowOn(flow, dispatcher);
    }

    /** The same as flowOn. */
    public static kotlinx.coroutines.flow.Flow withDispatcher(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.CoroutineContext dispatcher) {
        // withDispatcher and flowOn are identical, and both forward to RequestFlows.flowOn.
        return RequestFlows.flowOn(flow, dispatcher);
    }
}
