/*
 * A one-shot coroutine effect that hooks an OverscrollTarget up to a threshold and a trigger. The
 * body runs without suspending. It sets the target's threshold and its onTrigger, which calls
 * state.trigger(), and then registers a handler on the coroutine's Job. When the job completes or
 * is cancelled, the handler puts the target back to a state that never triggers. create and invoke
 * make a fresh copy for each launch, so one effect object's fields are never changed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The effect AppUtils2.overscrollModifier launches (keyed on threshold and state): connects the
 * state's target to the threshold and to the state's trigger, and disconnects it when the effect
 * ends (is cancelled).
 */
public class OverscrollEffect extends BaseContinuation implements PipelineStage {
    public final OverscrollState state;
    public final OverscrollThreshold threshold;
    public final int kind;

    public OverscrollEffect(OverscrollState state, OverscrollThreshold threshold, Continuation completion, int kind) {
        // The first argument goes to BaseContinuation's constructor unchanged.
        super(2, completion);
        this.state = state;
        this.threshold = threshold;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        return new OverscrollEffect(state, threshold, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // invoke builds a copy bound to the given continuation and runs its body at once,
        // returning Unit.
        return ((OverscrollEffect) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The target is captured in a local so the completion handler clears the same object this
        // run connected.
        final OverscrollTarget target = state.target;
        target.threshold = threshold.px;
        target.onTrigger = state::trigger;
        // With no Job in the context the connection is never undone.
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) getContext().get(kotlinx.coroutines.Job.Key);
        if (job != null) {
            job.invokeOnCompletion(cause -> {
                // The connection is cleared only while the target still holds this effect's
                // threshold. That way a later effect that set a different px keeps its own. An
                // infinite threshold means OverscrollTarget.release never triggers.
                if (target.onTrigger != null && target.threshold == threshold.px) {
                    target.onTrigger = null;
                    target.threshold = Float.POSITIVE_INFINITY;
                }
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
