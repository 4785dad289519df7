/*
 * Collects an upstream flow through a CollectingLambda built from this flow, a new accumulator and
 * the downstream action. The lambda receives this flow itself, which holds the mapper and reducer.
 * Completion returns the unit value, while a suspension is passed back unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransformingFlow implements Flow {
    public final Flow upstream;
    public final Callback mapper;
    public final LayoutStage reducer;

    public TransformingFlow(Flow upstream, Callback mapper, LayoutStage reducer) {
        this.upstream = upstream;
        this.mapper = mapper;
        this.reducer = reducer;
    }

    @Override
    public final Object collect(ActionHandler action, Continuation continuation) {
        // Each collect call gets its own accumulator, so separate collections share no state.
        Accumulator state = new Accumulator();
        // The accumulator starts at the EMPTY sentinel rather than null.
        state.value = Sentinels.EMPTY;
        CollectingLambda collectingLambda = new CollectingLambda(this, state, action, 1);
        Object result = this.upstream.collect(collectingLambda, continuation);
        // When the upstream suspends, the suspension marker is returned unchanged so the caller
        // resumes later; otherwise collection has finished.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
